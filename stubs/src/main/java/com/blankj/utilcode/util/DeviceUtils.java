// Stand-in for AndroidUtilCode (com.blankj.utilcode) 1.2x: DeviceUtils — Android id, maker, model, SDK level.
package com.blankj.utilcode.util;

import android.os.Build;
import android.provider.Settings;

public final class DeviceUtils {
    private DeviceUtils() { }

    public static String getAndroidID() {
        String id = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        String model = Build.MODEL;
        return model == null ? "" : model.trim().replaceAll("\\s*", "");
    }

    public static int getSDKVersionCode() {
        return Build.VERSION.SDK_INT;
    }
}
