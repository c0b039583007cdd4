// Stand-in for AndroidUtilCode (com.blankj.utilcode) 1.2x: ToastUtils — a short Toast on the main thread, replacing the previous one.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private static Toast sToast;

    private ToastUtils() { }

    public static void showShort(CharSequence text) {
        final CharSequence shown = text == null ? "null" : text;
        Runnable show = () -> {
            if (sToast != null) sToast.cancel();
            sToast = Toast.makeText(Utils.getApp(), shown, Toast.LENGTH_SHORT);
            sToast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
