// Stand-in for MVPArms (com.jess.arms) 2.3.5: static helpers over the application's AppComponent.
package com.jess.arms.utils;

import android.content.Context;
import android.content.Intent;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {

    private ArmsUtils() {
    }

    /** The AppComponent of the context's application, which must implement App. */
    public static AppComponent obtainAppComponentFromContext(Context context) {
        Preconditions.checkNotNull(context, "%s cannot be null", Context.class.getName());
        Context app = context.getApplicationContext();
        if (!(app instanceof App)) {
            throw new IllegalStateException(app + " must implement " + App.class.getName());
        }
        return ((App) app).getAppComponent();
    }

    /** Starts the activity from the top activity (or from the application, in a new task). */
    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }

    /** Shows the message briefly; a Toast here rather than a Snackbar. */
    public static void snackbarText(String text) {
        AppManager.getAppManager().showSnackbar(text);
    }
}
