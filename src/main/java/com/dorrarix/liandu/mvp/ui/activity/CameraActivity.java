/*
 * Photo screen built on TakePhotoActivity. onCreate inflates a shared layout and hands its root
 * view to PhotoPickerHelper. Clicks are forwarded to the helper together with the activity's
 * TakePhoto instance. A successful result logs each image's original path.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.util.PhotoPickerHelper;

import java.util.ArrayList;

import org.devio.takephoto.app.TakePhotoActivity;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

public class CameraActivity extends TakePhotoActivity {
    private PhotoPickerHelper helper;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.common_layout, null);
        setContentView(view);
        // helper stays null until this line runs, so onClick is only valid after onCreate.
        helper = PhotoPickerHelper.create(view);
    }

    @Override public void takeSuccess(TResult result) {
        // Super runs first so the base class handles the result before the paths are logged.
        super.takeSuccess(result);
        logImages(result.getImages());
    }

    @Override public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override public void takeCancel() {
        super.takeCancel();
    }

    private void logImages(ArrayList<TImage> images) {
        for (TImage image : images) {
            LogUtils.i(image.getOriginalPath());
        }
    }

    /**
     * Passes the clicked view and the TakePhoto instance from getTakePhoto() to the helper, which
     * starts the pick or capture.
     */
    public void onClick(View v) {
        helper.pickPhoto(v, getTakePhoto());
    }
}
