/*
 * Drives TakePhoto from a settings form. The create factory looks up the form's radio groups and
 * edit texts once. Each pickPhoto call then reads their current state, applies compression and
 * take options, and starts a multi-pick, document or gallery pick, or camera capture according to
 * the clicked button. Crop options are rebuilt from the form for every cropping call. Numbers are
 * parsed from EditText text, so an empty or non-numeric field throws NumberFormatException.
 */
package com.dorrarix.liandu.util;

import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.dorrarix.liandu.R;

import java.io.File;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.model.TakePhotoOptions;

/**
 * Reads picker options from radio groups and edit texts under one root view and applies them to
 * TakePhoto before starting a pick or capture.
 */
public class PhotoPickerHelper {

    /**
     * Crop settings: whether to crop, which crop tool, whether the two numbers are an aspect ratio
     * or an output size, and the numbers themselves.
     */
    private RadioGroup cropGroup;
    private RadioGroup cropToolGroup;
    private RadioGroup compressGroup;
    private RadioGroup compressToolGroup;
    private RadioGroup cropSizeGroup;
    private EditText cropHeightEdit;
    private EditText cropWidthEdit;

    /**
     * Source and take settings: documents or gallery, own gallery, image correction, and whether
     * compression keeps the raw file.
     */
    private RadioGroup fromGroup;
    private RadioGroup pickToolGroup;
    private RadioGroup correctToolGroup;
    private RadioGroup rawFileGroup;

    /**
     * Maximum number of images; a value above 1 switches to multi-pick.
     */
    private EditText limitEdit;

    /**
     * Compression limits and the progress bar flag, read only when compression is turned on.
     */
    private EditText sizeEdit;
    private EditText heightPxEdit;
    private EditText widthPxEdit;
    private RadioGroup showProgressGroup;
    private View rootView;

    /**
     * Private, so instances come from create. The lookups in initViews run here, so rootView must
     * already hold the form.
     */
    private PhotoPickerHelper(View rootView) {
        this.rootView = rootView;
        initViews();
    }

    public static PhotoPickerHelper create(View rootView) {
        return new PhotoPickerHelper(rootView);
    }

    /**
     * Each findViewById result is kept for the helper's lifetime; an id missing from rootView
     * leaves its field null.
     */
    private void initViews() {
        cropGroup = rootView.findViewById(R.id.rgCrop);
        compressGroup = rootView.findViewById(R.id.rgCompress);
        compressToolGroup = rootView.findViewById(R.id.rgCompressTool);
        cropSizeGroup = rootView.findViewById(R.id.rgCropSize);
        fromGroup = rootView.findViewById(R.id.rgFrom);
        pickToolGroup = rootView.findViewById(R.id.rgPickTool);
        rawFileGroup = rootView.findViewById(R.id.rgRawFile);
        correctToolGroup = rootView.findViewById(R.id.rgCorrectTool);
        showProgressGroup = rootView.findViewById(R.id.rgShowProgressBar);
        cropToolGroup = rootView.findViewById(R.id.rgCropTool);

        cropHeightEdit = rootView.findViewById(R.id.etCropHeight);
        cropWidthEdit = rootView.findViewById(R.id.etCropWidth);
        limitEdit = rootView.findViewById(R.id.etLimit);
        sizeEdit = rootView.findViewById(R.id.etSize);
        heightPxEdit = rootView.findViewById(R.id.etHeightPx);
        widthPxEdit = rootView.findViewById(R.id.etWidthPx);
    }

    public void pickPhoto(View v, TakePhoto takePhoto) {
        int id = v.getId();
        // A new jpg path under the external storage temp folder is made on every call, even when
        // the chosen pick does not use imageUri.
        File imageFile = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!imageFile.getParentFile().exists())
            imageFile.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(imageFile);

        // Both option sets are applied before the switch, so every branch, and any other view id,
        // sees the form's current state.
        applyCompressOptions(takePhoto);

        applyTakeOptions(takePhoto);

        switch (id) {
            case R.id.btnPickBySelect:
                int limit = Integer.parseInt(limitEdit.getText().toString());
                // Example: a limit of 3 goes to onPickMultiple or onPickMultipleWithCrop and
                // ignores fromGroup; a limit of 1 or less falls through to a single pick.
                if (limit > 1) {
                    if (cropGroup.getCheckedRadioButtonId() == R.id.rbCropYes) {
                        takePhoto.onPickMultipleWithCrop(limit, buildCropOptions());
                    } else {
                        takePhoto.onPickMultiple(limit);
                    }
                    break;
                }
                // Single pick: rbFile uses the documents picker and any other choice uses the
                // gallery; only the cropping variants write to imageUri.
                if (fromGroup.getCheckedRadioButtonId() == R.id.rbFile) {
                    if (cropGroup.getCheckedRadioButtonId() == R.id.rbCropYes) {
                        takePhoto.onPickFromDocumentsWithCrop(imageUri, buildCropOptions());
                    } else {
                        takePhoto.onPickFromDocuments();
                    }
                } else {
                    if (cropGroup.getCheckedRadioButtonId() == R.id.rbCropYes) {
                        takePhoto.onPickFromGalleryWithCrop(imageUri, buildCropOptions());
                    } else {
                        takePhoto.onPickFromGallery();
                    }
                }
                break;
            case R.id.btnPickByTake:
                if (cropGroup.getCheckedRadioButtonId() == R.id.rbCropYes) {
                    takePhoto.onPickFromCaptureWithCrop(imageUri, buildCropOptions());
                } else {
                    takePhoto.onPickFromCapture(imageUri);
                }
                break;
        }
    }

    /**
     * A fresh builder on each call means options unchecked in the form fall back to the builder's
     * defaults instead of keeping earlier values.
     */
    private void applyTakeOptions(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        if (pickToolGroup.getCheckedRadioButtonId() == R.id.rbPickWithOwn) {
            builder.setWithOwnGallery(true);
        }
        if (correctToolGroup.getCheckedRadioButtonId() == R.id.rbCorrectYes) {
            builder.setCorrectImage(true);
        }
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private void applyCompressOptions(TakePhoto takePhoto) {
        int checkedRadioButtonId = compressGroup.getCheckedRadioButtonId();
        // Any choice other than rbCompressYes passes a null config, which turns compression off,
        // and skips parsing the number fields.
        if (checkedRadioButtonId != R.id.rbCompressYes) {
            takePhoto.onEnableCompress(null, false);
            return;
        }
        int maxSize = Integer.parseInt(sizeEdit.getText().toString());
        int width = Integer.parseInt(widthPxEdit.getText().toString());
        int height = Integer.parseInt(heightPxEdit.getText().toString());
        boolean showProgressBar = showProgressGroup.getCheckedRadioButtonId() == R.id.rbShowYes;
        boolean enableRawFile = rawFileGroup.getCheckedRadioButtonId() == R.id.rbRawYes;
        CompressConfig config;
        if (compressToolGroup.getCheckedRadioButtonId() == R.id.rbCompressWithOwn) {
            CompressConfig.Builder builder = new CompressConfig.Builder();
            builder.setMaxSize(maxSize);
            // The own compressor takes one pixel limit, the larger side: width 800 and height 1200
            // give 1200.
            builder.setMaxPixel(width > height ? width : height);
            builder.enableReserveRaw(enableRawFile);
            config = builder.create();
        } else {
            // Luban gets width and height separately, and raw retention is set on the config that
            // ofLuban returns.
            LubanOptions.Builder builder = new LubanOptions.Builder();
            builder.setMaxHeight(height);
            builder.setMaxWidth(width);
            builder.setMaxSize(maxSize);
            config = CompressConfig.ofLuban(builder.create());
            config.enableReserveRaw(enableRawFile);
        }
        takePhoto.onEnableCompress(config, showProgressBar);
    }

    private CropOptions buildCropOptions() {
        int cropOption = cropGroup.getCheckedRadioButtonId();
        // Returns null when cropping is off. pickPhoto calls this only when rbCropYes is checked,
        // so its calls always receive options.
        if (cropOption != R.id.rbCropYes)
            return null;

        int height = Integer.parseInt(cropHeightEdit.getText().toString());
        int width = Integer.parseInt(cropWidthEdit.getText().toString());
        boolean withWonCrop = cropToolGroup.getCheckedRadioButtonId() == R.id.rbCropOwn;

        CropOptions.Builder builder = new CropOptions.Builder();
        // rbAspect treats the two numbers as a ratio, so width 16 and height 9 give aspect 16:9;
        // otherwise they set the output size.
        if (cropSizeGroup.getCheckedRadioButtonId() == R.id.rbAspect) {
            builder.setAspectX(width);
            builder.setAspectY(height);
        } else {
            builder.setOutputX(width);
            builder.setOutputY(height);
        }
        builder.setWithOwnCrop(withWonCrop);
        return builder.create();
    }
}
