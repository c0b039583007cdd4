// Stand-in for AndroidUtilCode (com.blankj.utilcode) 1.2x: BarUtils — the platform's status bar height.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class BarUtils {
    private BarUtils() { }

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
