// Stand-in for MVPArms (com.jess.arms) 2.3.5: keeps the stack of live activities (fed by the
// activity lifecycle callbacks the application registers), starts activities and shows messages
// from wherever the app is, and passes other messages to the app's HandleListener.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public final class AppManager {
    /** Message.what for {@link #post(Message)}: start the Intent in obj. */
    public static final int START_ACTIVITY = 5000;
    /** Message.what for {@link #post(Message)}: show the String in obj. */
    public static final int SHOW_SNACKBAR = 5001;

    private static volatile AppManager sAppManager;

    private final Application mApplication;
    private final List<Activity> mActivityList = new ArrayList<>();
    private Activity mCurrentActivity;
    private HandleListener mHandleListener;

    public AppManager(Application application) {
        this.mApplication = application;
        sAppManager = this;
    }

    /** The manager of the running application (the one its AppComponent hands out). */
    public static AppManager getAppManager() {
        if (sAppManager == null) {
            throw new IllegalStateException("AppManager is not created: the manifest's application must be "
                    + "com.jess.arms.base.BaseApplication (or extend it)");
        }
        return sAppManager;
    }

    public interface HandleListener {
        void handleMessage(AppManager appManager, Message message);
    }

    public void setHandleListener(HandleListener handleListener) {
        this.mHandleListener = handleListener;
    }

    /**
     * Handles the message on the main thread: {@link #START_ACTIVITY} and {@link #SHOW_SNACKBAR}
     * here, anything else by the HandleListener.
     */
    public void post(final Message message) {
        runOnMain(() -> {
            switch (message.what) {
                case START_ACTIVITY:
                    if (message.obj instanceof Intent) {
                        startActivity((Intent) message.obj);
                    }
                    break;
                case SHOW_SNACKBAR:
                    showSnackbar(String.valueOf(message.obj));
                    break;
                default:
                    if (mHandleListener != null) {
                        mHandleListener.handleMessage(AppManager.this, message);
                    }
            }
        });
    }

    /** Starts the activity from the top activity, or from the application in a new task. */
    public void startActivity(Intent intent) {
        Activity top = getTopActivity();
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
        } else {
            top.startActivity(intent);
        }
    }

    /** Shows the message briefly (a Toast), from any thread. */
    public void showSnackbar(final String message) {
        runOnMain(() -> Toast.makeText(mApplication, message, Toast.LENGTH_SHORT).show());
    }

    /** The resumed activity, or null. */
    public synchronized void setCurrentActivity(Activity currentActivity) {
        this.mCurrentActivity = currentActivity;
    }

    /** The most recently created activity still alive, or null. */
    public synchronized Activity getTopActivity() {
        if (mCurrentActivity != null && !mCurrentActivity.isFinishing()) {
            return mCurrentActivity;
        }
        for (int i = mActivityList.size() - 1; i >= 0; i--) {
            if (!mActivityList.get(i).isFinishing()) {
                return mActivityList.get(i);
            }
        }
        return null;
    }

    public synchronized void addActivity(Activity activity) {
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        mActivityList.remove(activity);
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    private static void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }
}
