// Stand-in for AndroidUtilCode (com.blankj.utilcode) 1.2x: AppUtils — package name, version code, and installing an APK through the FileProvider.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public final class AppUtils {
    private AppUtils() { }

    public static String getAppPackageName() {
        return Utils.getApp().getPackageName();
    }

    /** The installed version code from the manifest, or -1 if the package can't be read. */
    public static int getAppVersionCode() {
        try {
            return Utils.getApp().getPackageManager().getPackageInfo(getAppPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /**
     * Opens the package installer on the file: an ACTION_VIEW intent for
     * "application/vnd.android.package-archive" with a content URI from the FileProvider of the
     * given authority (a file URI before Android 7). A missing file does nothing.
     */
    public static void installApp(String filePath, String authority) {
        if (filePath == null) return;
        File file = new File(filePath);
        if (!file.isFile()) return;
        Context app = Utils.getApp();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(app, authority, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }
}
