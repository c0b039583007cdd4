// Stand-in for TakePhoto (org.devio.takephoto) 4.1.x: TakePhotoImpl — there is no camera or gallery here: a pick delivers the
// picture files a test has set with setPickedImagesForTest (cropped and compressed as configured), else it is cancelled.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TakePhotoImpl implements TakePhoto {
    private static List<File> pickedForTest;

    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * For tests: the pictures the user picks or shoots at the next pick call (used once). Without
     * them a pick is cancelled.
     */
    public static synchronized void setPickedImagesForTest(File... files) {
        pickedForTest = files == null || files.length == 0 ? null : new ArrayList<>(Arrays.asList(files));
    }

    private static synchronized List<File> takePicked() {
        List<File> files = pickedForTest;
        pickedForTest = null;
        return files;
    }

    @Override
    public void onPickMultiple(int limit) {
        pick(limit, null, null, TImage.FromType.OTHER);
    }

    @Override
    public void onPickMultipleWithCrop(int limit, CropOptions options) {
        pick(limit, null, options, TImage.FromType.OTHER);
    }

    @Override
    public void onPickFromDocuments() {
        pick(1, null, null, TImage.FromType.OTHER);
    }

    @Override
    public void onPickFromDocumentsWithCrop(Uri outPutUri, CropOptions options) {
        pick(1, outPutUri, options, TImage.FromType.OTHER);
    }

    @Override
    public void onPickFromGallery() {
        pick(1, null, null, TImage.FromType.OTHER);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        pick(1, outPutUri, options, TImage.FromType.OTHER);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        pick(1, outPutUri, null, TImage.FromType.CAMERA);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        pick(1, outPutUri, options, TImage.FromType.CAMERA);
    }

    /** There is no gallery or camera picture to rotate here, so the options change nothing. */
    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // The showCompressDialog flag is ignored. In the library, passing true shows a progress
        // dialog while compression runs.
        this.compressConfig = config;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only the compress config is restored from the saved state. The library also saves and
        // restores the crop options, the output uri and the compress-dialog flag across
        // recreation.
        if (savedInstanceState == null) return;
        Object cc = savedInstanceState.getSerializable("compressConfig");
        if (cc instanceof CompressConfig) compressConfig = (CompressConfig) cc;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("compressConfig", compressConfig);
    }

    /** Picks are answered at once, so no activity result is ever pending. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * The listener is called on the caller's thread before the pick method returns. In the
     * library, the result comes later, from onActivityResult, once the camera or picker activity
     * has finished.
     */
    private void pick(int limit, Uri outPutUri, CropOptions crop, TImage.FromType from) {
        List<File> files = takePicked();
        if (files == null) {
            listener.takeCancel();
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        try {
            for (int i = 0; i < files.size() && i < Math.max(1, limit); i++) {
                File source = files.get(i);
                if (!source.isFile()) throw new IOException("no such picture: " + source);
                // where the camera or the crop writes: the caller's uri for one picture, else the cache
                File target = i == 0 && outPutUri != null && outPutUri.getPath() != null
                        ? new File(outPutUri.getPath()) : null;
                String path;
                if (crop != null) {
                    if (target == null) target = cacheFile("crop", i);
                    crop(source, target, crop);
                    path = target.getAbsolutePath();
                } else if (from == TImage.FromType.CAMERA) {
                    if (target == null) target = cacheFile("capture", i);
                    copy(source, target);
                    path = target.getAbsolutePath();
                } else {
                    path = source.getAbsolutePath();
                }
                images.add(TImage.of(path, from));
            }
        } catch (IOException e) {
            listener.takeFail(TResult.of(images), e.getMessage());
            return;
        }
        TResult result = TResult.of(images);
        if (compressConfig != null) {
            for (int i = 0; i < images.size(); i++) {
                TImage image = images.get(i);
                try {
                    image.setCompressPath(compress(new File(image.getOriginalPath()), i));
                } catch (IOException e) {
                    listener.takeFail(result, "压缩失败: " + e.getMessage());
                    return;
                }
                if (!compressConfig.isEnableReserveRaw() && image.getFromType() == TImage.FromType.CAMERA
                        && !image.getCompressPath().equals(image.getOriginalPath())) {
                    new File(image.getOriginalPath()).delete();
                }
            }
        }
        listener.takeSuccess(result);
    }

    private File cacheFile(String kind, int index) {
        File dir = new File(activity.getCacheDir(), "takephoto_" + kind);
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
    }

    /** Cuts the middle part of the picture at the aspect ratio, then scales it to the output size if given. */
    private void crop(File source, File target, CropOptions options) throws IOException {
        Bitmap src = BitmapFactory.decodeFile(source.getAbsolutePath());
        if (src == null) throw new IOException("cannot read picture " + source);
        int w = src.getWidth();
        int h = src.getHeight();
        int ax = options.getAspectX();
        int ay = options.getAspectY();
        if (ax <= 0 || ay <= 0) {
            ax = options.getOutputX();
            ay = options.getOutputY();
        }
        int cx = 0, cy = 0, cw = w, ch = h;
        if (ax > 0 && ay > 0) {
            // The user never chooses the crop area. The library opens a crop screen, either its
            // own or the system's, where the user sets the area.
            if ((long) w * ay > (long) h * ax) {
                cw = Math.max(1, (int) ((long) h * ax / ay));
                cx = (w - cw) / 2;
            } else {
                ch = Math.max(1, (int) ((long) w * ay / ax));
                cy = (h - ch) / 2;
            }
        }
        Bitmap out = Bitmap.createBitmap(src, cx, cy, cw, ch);
        if (options.getOutputX() > 0 && options.getOutputY() > 0) {
            out = Bitmap.createScaledBitmap(out, options.getOutputX(), options.getOutputY(), true);
        }
        write(out, target, 100);
    }

    /**
     * Returns the compressed file: the picture itself when it already fits, else a JPEG scaled into
     * the bounds with the quality lowered until it fits the size.
     */
    private String compress(File source, int index) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        int maxW = compressConfig.getMaxWidth();
        int maxH = compressConfig.getMaxHeight();
        int maxSize = compressConfig.getMaxSize();
        boolean fitsBounds = bounds.outWidth > 0 && bounds.outHeight > 0
                && (maxW <= 0 || bounds.outWidth <= maxW) && (maxH <= 0 || bounds.outHeight <= maxH);
        if (fitsBounds && (maxSize <= 0 || source.length() <= maxSize)) return source.getAbsolutePath();

        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath());
        if (bitmap == null) throw new IOException("cannot read picture " + source);
        float scale = 1f;
        if (maxW > 0 && bitmap.getWidth() > maxW) scale = Math.min(scale, (float) maxW / bitmap.getWidth());
        if (maxH > 0 && bitmap.getHeight() > maxH) scale = Math.min(scale, (float) maxH / bitmap.getHeight());
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        File target = cacheFile("compress", index);
        int quality = 90;
        write(bitmap, target, quality);
        while (maxSize > 0 && target.length() > maxSize && quality > 10) {
            quality -= 10;
            write(bitmap, target, quality);
        }
        return target.getAbsolutePath();
    }

    private static void write(Bitmap bitmap, File target, int quality) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) throw new IOException("cannot create " + parent);
        try (OutputStream os = new FileOutputStream(target)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os)) throw new IOException("cannot write " + target);
        }
    }

    private static void copy(File source, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) throw new IOException("cannot create " + parent);
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        }
    }
}
