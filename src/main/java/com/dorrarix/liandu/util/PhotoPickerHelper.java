package com.dorrarix.liandu.util;

import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.dorrarix.liandu.R;

import java.io.File;

import org.devio.takephoto.app.a_2;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.model.TakePhotoOptions;

/**
 * Reads picker options from radio groups and edit texts under one root view and applies them to
 * a_2 before starting a pick or capture.
 */
public class PhotoPickerHelper {

    private RadioGroup cropGroup;
    private RadioGroup cropToolGroup;
    private RadioGroup compressGroup;
    private RadioGroup compressToolGroup;
    private RadioGroup cropSizeGroup;
    private EditText cropHeightEdit;
    private EditText cropWidthEdit;

    private RadioGroup fromGroup;
    private RadioGroup pickToolGroup;
    private RadioGroup correctToolGroup;
    private RadioGroup rawFileGroup;

    private EditText limitEdit;

    private EditText sizeEdit;
    private EditText heightPxEdit;
    private RadioGroup showProgressGroup;
    private View rootView;

    /**
     * Private constructor; instances come only from create.
     */
    private PhotoPickerHelper(View rootView) {
        this.rootView = rootView;
        initViews();
    }

    public static PhotoPickerHelper create(View rootView) {
        return new PhotoPickerHelper(rootView);
    }

    /**
     * Looks each view up once. An id missing under rootView leaves its field null, and the first
     * later use throws.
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
        EditText widthPxEdit = rootView.findViewById(R.id.etWidthPx);
    }

    /**
     * The target file is named by the current millis under /temp/ on external storage, and its
     * folder is created if missing. Compress and take options are applied before the switch, so
     * every branch, and any unmatched id, has already set them.
     */
    public void pickPhoto(View v, a_2 takePhoto) {
        int id = v.getId();
        File imageFile = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!imageFile.getParentFile().exists())
            imageFile.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(imageFile);

        applyCompressOptions(takePhoto);

        applyTakeOptions(takePhoto);

        switch (id) {
            case R.id.btnPickBySelect:
                // parseInt throws NumberFormatException on empty or non-numeric text.
                int limit = Integer.parseInt(limitEdit.getText().toString());
                // A limit above 1 takes the multi-select path and ignores imageUri. A limit of 1
                // or less falls through to the single-item branches.
                if (limit > 1) {
                    if (cropGroup.getCheckedRadioButtonId() == R.id.rbCropYes) {
                        takePhoto.a(limit, buildCropOptions());
                    } else {
                        takePhoto.a(limit);
                    }
                    break;
                }
                // Each source option has a crop and a no-crop call; only the crop calls receive
                // imageUri.
                if (fromGroup.getCheckedRadioButtonId() == R.id.rbFile) {
                    if (cropGroup.getCheckedRadioButtonId() == R.id.rbCropYes) {
                        takePhoto.b(imageUri, buildCropOptions());
                    } else {
                        takePhoto.a();
                    }
                } else {
                    if (cropGroup.getCheckedRadioButtonId() == R.id.rbCropYes) {
                        takePhoto.c(imageUri, buildCropOptions());
                    } else {
                        takePhoto.b();
                    }
                }
                break;
            // Capture always passes imageUri, with or without crop options.
            case R.id.btnPickByTake:
                if (cropGroup.getCheckedRadioButtonId() == R.id.rbCropYes) {
                    takePhoto.a(imageUri, buildCropOptions());
                } else {
                    takePhoto.a(imageUri);
                }
                break;
        }
    }

    /**
     * Starts from default builder options and sets a flag only for the checked choice.
     */
    private void applyTakeOptions(a_2 takePhoto) {
        TakePhotoOptions.b_2 builder = new TakePhotoOptions.b_2();
        if (pickToolGroup.getCheckedRadioButtonId() == R.id.rbPickWithOwn) {
            builder.b(true);
        }
        if (correctToolGroup.getCheckedRadioButtonId() == R.id.rbCorrectYes) {
            builder.a(true);
        }
        takePhoto.a(builder.a());
    }

    /**
     * When compression is off this passes a null config and returns before any field is parsed, so
     * empty fields cannot throw here.
     */
    private void applyCompressOptions(a_2 takePhoto) {
        int checkedRadioButtonId = compressGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId != R.id.rbCompressYes) {
            takePhoto.a(null, false);
            return;
        }
        // Each parse throws on empty or non-numeric text.
        int maxSize = Integer.parseInt(sizeEdit.getText().toString());
        int width = Integer.parseInt(cropWidthEdit.getText().toString());
        int height = Integer.parseInt(heightPxEdit.getText().toString());
        boolean showProgressBar = showProgressGroup.getCheckedRadioButtonId() == R.id.rbShowYes;
        boolean enableRawFile = rawFileGroup.getCheckedRadioButtonId() == R.id.rbRawYes;
        CompressConfig config;
        if (compressToolGroup.getCheckedRadioButtonId() == R.id.rbCompressWithOwn) {
            CompressConfig.b_2 builder = new CompressConfig.b_2();
            builder.b(maxSize);
            // The built-in compressor gets only the larger side, e.g. width 800 and height 600
            // give 800.
            builder.a(width > height ? width : height);
            builder.a(enableRawFile);
            config = builder.a();
        } else {
            // The Luban path receives height, width and max size separately.
            LubanOptions.b_2 builder = new LubanOptions.b_2();
            builder.a(height);
            builder.c(width);
            builder.b(maxSize);
            config = CompressConfig.a(builder.a());
            config.a(enableRawFile);
        }
        takePhoto.a(config, showProgressBar);
    }

    /**
     * Returns null when crop is off. Every caller here checks rbCropYes first, so it never sees
     * that null.
     */
    private CropOptions buildCropOptions() {
        int cropOption = cropGroup.getCheckedRadioButtonId();
        if (cropOption != R.id.rbCropYes)
            return null;

        int height = Integer.parseInt(cropHeightEdit.getText().toString());
        int width = Integer.parseInt(cropWidthEdit.getText().toString());
        boolean withWonCrop = cropToolGroup.getCheckedRadioButtonId() == R.id.rbCropOwn;

        CropOptions.b_2 builder = new CropOptions.b_2();
        // Aspect mode and the other mode pass the same two numbers to different builder setters.
        if (cropSizeGroup.getCheckedRadioButtonId() == R.id.rbAspect) {
            builder.a(width);
            builder.b(height);
        } else {
            builder.c(width);
            builder.d(height);
        }
        builder.a(withWonCrop);
        return builder.a();
    }
}
