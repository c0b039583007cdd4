/*
 * Fixed paths under an appdata folder at the root of external storage; each subfolder path ends
 * with a separator, so a file name can be appended directly.
 */
package com.dorrarix.liandu.app;

import android.os.Environment;

import java.io.File;

/**
 * ================================================
 * 应用存放各种外部文件的路径
 * <p>
 * ================================================
 */
public interface StoragePaths {
    String rootDir = Environment.getExternalStorageDirectory() + File.separator + "appdata";
    String downloadDir = rootDir + File.separator + "Download" + File.separator;
    String pictureDir = rootDir + File.separator + "Picture" + File.separator;
    String cacheDir = rootDir + File.separator + "Cache" + File.separator;
}
