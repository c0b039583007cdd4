// Stand-in for MVPArms (com.jess.arms) 2.3.5: the application to name in the manifest; it hands its
// lifecycle to AppDelegate, which reads the ConfigModules from the manifest's meta-data.
package com.jess.arms.base;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.jess.arms.base.delegate.AppDelegate;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;

public class BaseApplication extends Application implements App {
    private AppDelegate mAppDelegate;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        if (mAppDelegate == null) {
            mAppDelegate = new AppDelegate(base);
        }
        mAppDelegate.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Builds the delegate here when attachBaseContext made none; MVPArms's BaseApplication
        // only skips the delegate's onCreate when it is missing.
        if (mAppDelegate == null) {
            mAppDelegate = new AppDelegate(this);
            mAppDelegate.attachBaseContext(this);
        }
        mAppDelegate.onCreate(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (mAppDelegate != null) {
            mAppDelegate.onTerminate(this);
        }
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        Preconditions.checkNotNull(mAppDelegate, "%s cannot be null", AppDelegate.class.getName());
        return mAppDelegate.getAppComponent();
    }
}
