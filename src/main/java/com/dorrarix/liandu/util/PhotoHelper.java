/*
 * Static helpers that set up a TakePhoto instance with fixed values. They cover a square crop with
 * setWithOwnCrop false, image correction turned on, and Luban compression capped at 264 px per
 * side and 100*1024. They also start a capture or gallery pick into a timestamped jpg under
 * StoragePaths.cacheDir.
 */
package com.dorrarix.liandu.util;

import android.net.Uri;

import com.blankj.utilcode.util.FileUtils;
import com.dorrarix.liandu.app.StoragePaths;

import java.io.File;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.model.TakePhotoOptions;

public class PhotoHelper {
    public static CropOptions defaultCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        // Equal aspect values give a 1:1 crop; the output size is left to the builder's defaults.
        builder.setAspectX(264);
        builder.setAspectY(264);
        builder.setWithOwnCrop(false);
        return builder.create();
    }

    /**
     * Only one option is turned on, through builder.setCorrectImage(true).
     */
    public static void configureTakePhoto(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }


    public static void capturePhotoCropped(TakePhoto takePhoto) {
        // When the directory can neither be found nor created, nothing is started and the caller
        // gets no signal.
        if (FileUtils.createOrExistsDir(StoragePaths.cacheDir)) {
            // The path is built by plain concatenation, so cacheDir must end with a separator;
            // each file is named by the current millisecond.
            File imageFile = new File(StoragePaths.cacheDir + System.currentTimeMillis() + ".jpg");
            if (!imageFile.getParentFile().exists())
                imageFile.getParentFile().mkdirs();
            Uri imageUri = Uri.fromFile(imageFile);
            takePhoto.onPickFromCaptureWithCrop(imageUri, defaultCropOptions());
        }
    }

    public static void pickPhotoCropped(TakePhoto takePhoto) {
        if (FileUtils.createOrExistsDir(StoragePaths.cacheDir)) {
            File imageFile = new File(StoragePaths.cacheDir + System.currentTimeMillis() + ".jpg");
            Uri imageUri = Uri.fromFile(imageFile);
            takePhoto.onPickFromGalleryWithCrop(imageUri, defaultCropOptions());
        }
    }

    public static void compressPhoto(TakePhoto takePhoto) {
        LubanOptions.Builder builder = new LubanOptions.Builder();
        builder.setMaxHeight(264);
        builder.setMaxWidth(264);
        builder.setMaxSize(100*1024);
        CompressConfig config = CompressConfig.ofLuban(builder.create());
        // The raw file is not reserved, and the false passed next leaves the progress display off,
        // the same slot where PhotoPickerHelper passes its showProgressBar flag.
        config.enableReserveRaw(false);
        takePhoto.onEnableCompress(config, false);
    }
}
