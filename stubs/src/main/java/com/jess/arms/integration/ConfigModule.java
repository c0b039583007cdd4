// Stand-in for MVPArms (com.jess.arms) 2.3.5: a configuration named in the manifest meta-data
// (<meta-data android:name="<class>" android:value="ConfigModule"/>) and read by the application.
package com.jess.arms.integration;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;

import java.util.List;

public interface ConfigModule {

    /** Sets the framework's options on the builder. */
    void applyOptions(Context context, GlobalConfigModule.Builder builder);

    /** Adds code to run in the Application's lifecycle. */
    void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles);

    /** Adds callbacks registered for every Activity. */
    void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles);

    /** Adds callbacks registered for the support Fragments of every FragmentActivity. */
    void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles);
}
