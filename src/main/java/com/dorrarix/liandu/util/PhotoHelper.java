package com.dorrarix.liandu.util;

import android.net.Uri;

import com.blankj.utilcode.util.FileUtils;
import com.dorrarix.liandu.app.StoragePaths;

import java.io.File;

import org.devio.takephoto.app.a_2;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.model.TakePhotoOptions;

public class PhotoHelper {
    /**
     * Fixed 264 and 264 go to the same setters PhotoPickerHelper uses in aspect mode, with the
     * flag false.
     */
    public static CropOptions defaultCropOptions() {
        CropOptions.b_2 builder = new CropOptions.b_2();
        builder.a(264);
        builder.b(264);
        builder.a(false);
        return builder.a();
    }

    /**
     * Only one option is turned on, through builder.a(true).
     */
    public static void configureTakePhoto(a_2 takePhoto) {
        TakePhotoOptions.b_2 builder = new TakePhotoOptions.b_2();
        builder.a(true);
        takePhoto.a(builder.a());
    }


    /**
     * Starts only if the cache directory exists or can be created; otherwise it does nothing and
     * reports nothing.
     */
    public static void capturePhotoCropped(a_2 takePhoto) {
        if (FileUtils.createOrExistsDir(StoragePaths.cacheDir)) {
            // The file name is appended directly to cacheDir, so cacheDir must end with a path
            // separator.
            File imageFile = new File(StoragePaths.cacheDir + System.currentTimeMillis() + ".jpg");
            if (!imageFile.getParentFile().exists())
                imageFile.getParentFile().mkdirs();
            Uri imageUri = Uri.fromFile(imageFile);
            takePhoto.a(imageUri, defaultCropOptions());
        }
    }

    /**
     * Skips the parent mkdirs step because createOrExistsDir has already ensured the directory.
     */
    public static void pickPhotoCropped(a_2 takePhoto) {
        if (FileUtils.createOrExistsDir(StoragePaths.cacheDir)) {
            File imageFile = new File(StoragePaths.cacheDir + System.currentTimeMillis() + ".jpg");
            Uri imageUri = Uri.fromFile(imageFile);
            takePhoto.c(imageUri, defaultCropOptions());
        }
    }

    /**
     * Luban gets 264 and 264 for its sides and 100*1024 = 102400 for its size setting. The
     * raw-file flag is off and no progress bar is shown.
     */
    public static void compressPhoto(a_2 takePhoto) {
        LubanOptions.b_2 builder = new LubanOptions.b_2();
        builder.a(264);
        builder.c(264);
        builder.b(100*1024);
        CompressConfig config = CompressConfig.a(builder.a());
        config.a(false);
        takePhoto.a(config, false);
    }
}
