// Stand-in for AndroidUtilCode (com.blankj.utilcode) 1.2x: ConvertUtils — dp to px with the screen density.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class ConvertUtils {
    private ConvertUtils() { }

    public static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
