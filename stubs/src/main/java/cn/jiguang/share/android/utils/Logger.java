// Stand-in for JShare (cn.jiguang.share) 1.x: Logger — debug log.
package cn.jiguang.share.android.utils;

import android.util.Log;

public final class Logger {
    private Logger() { }

    public static void dd(String tag, String msg) {
        Log.d(tag, msg);
    }
}
