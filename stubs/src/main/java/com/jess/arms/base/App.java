// Stand-in for MVPArms (com.jess.arms) 2.3.5: what the application context offers (BaseApplication).
package com.jess.arms.base;

import android.support.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

public interface App {

    @NonNull
    AppComponent getAppComponent();
}
