// Stand-in for AndroidUtilCode (com.blankj.utilcode) 1.2x: Utils — holds the Application and the stack of live activities.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

public final class Utils {
    private static Application sApp;
    static final LinkedList<Activity> ACTIVITIES = new LinkedList<>();

    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ACTIVITIES.remove(activity);
            ACTIVITIES.addLast(activity);
        }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) {
            // the resumed activity goes to the top of the stack
            ACTIVITIES.remove(activity);
            ACTIVITIES.addLast(activity);
        }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) {
            ACTIVITIES.remove(activity);
        }
    };

    private Utils() { }

    public static void init(Application app) {
        if (app == null || app == sApp) return;
        if (sApp != null) {
            sApp.unregisterActivityLifecycleCallbacks(CALLBACKS);
            ACTIVITIES.clear();
        }
        sApp = app;
        app.registerActivityLifecycleCallbacks(CALLBACKS);
    }

    public static Application getApp() {
        if (sApp != null) return sApp;
        // Not initialised yet: ask the running ActivityThread for the application, as the library does.
        try {
            Class<?> at = Class.forName("android.app.ActivityThread");
            Object app = at.getMethod("currentApplication").invoke(null);
            if (app instanceof Application) {
                init((Application) app);
                return sApp;
            }
        } catch (Exception ignored) {
        }
        throw new NullPointerException("u should init first");
    }
}
