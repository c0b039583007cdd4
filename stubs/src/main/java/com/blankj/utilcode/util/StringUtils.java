// Stand-in for AndroidUtilCode (com.blankj.utilcode) 1.2x: StringUtils — null to "".
package com.blankj.utilcode.util;

public final class StringUtils {
    private StringUtils() { }

    public static String null2Length0(String s) {
        return s == null ? "" : s;
    }
}
