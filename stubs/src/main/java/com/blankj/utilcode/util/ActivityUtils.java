// Stand-in for AndroidUtilCode (com.blankj.utilcode) 1.2x: ActivityUtils — is an activity of this class alive (tracked by Utils.init).
package com.blankj.utilcode.util;

import android.app.Activity;

public final class ActivityUtils {
    private ActivityUtils() { }

    public static boolean isActivityExistsInStack(Class<? extends Activity> clz) {
        Utils.getApp();
        for (Activity activity : Utils.ACTIVITIES) {
            if (activity.getClass().equals(clz) && !activity.isFinishing()) return true;
        }
        return false;
    }
}
