// Stand-in for MVPArms (com.jess.arms) 2.3.5: the view side of MVP. The app's views do not all
// write these five methods, so each one has a default body here.
package com.jess.arms.mvp;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.jess.arms.utils.ArmsUtils;

public interface IView {

    /** Shows a loading state; nothing by default. */
    default void showLoading() {
    }

    /** Hides the loading state; nothing by default. */
    default void hideLoading() {
    }

    /** Shows a short message to the user. */
    default void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    /** Starts another screen. */
    default void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    /** Closes the view: an Activity finishes itself. */
    default void killMyself() {
        if (this instanceof Activity) {
            ((Activity) this).finish();
        }
    }
}
