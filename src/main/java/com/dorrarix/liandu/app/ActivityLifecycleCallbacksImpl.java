package com.dorrarix.liandu.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dorrarix.liandu.util.StatusBarHelper;

/**
 * Logic run for every activity of the app (registered by GlobalConfiguration): each activity gets
 * the light status bar when it is created, before its own initData, so screens that want a
 * transparent bar still set theirs afterwards.
 */
public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        StatusBarHelper.setLightStatusBar(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
