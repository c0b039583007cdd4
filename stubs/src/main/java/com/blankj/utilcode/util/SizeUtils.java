// Stand-in for AndroidUtilCode (com.blankj.utilcode) 1.2x: SizeUtils — dp to px with the screen density.
package com.blankj.utilcode.util;

public final class SizeUtils {
    private SizeUtils() { }

    public static int dp2px(float dpValue) {
        return ConvertUtils.dp2px(dpValue);
    }
}
