// Stand-in for MVPArms (com.jess.arms) 2.3.5: what a BaseActivity subclass writes.
package com.jess.arms.base.delegate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;

public interface IActivity {

    /** Injects the activity's dependencies (its presenter) from the application's component. */
    void setupActivityComponent(@NonNull AppComponent appComponent);

    /** The layout resource to show, or 0 when the activity sets its content itself. */
    int initView(@Nullable Bundle savedInstanceState);

    /** Runs after the layout is shown and bound. */
    void initData(@Nullable Bundle savedInstanceState);
}
