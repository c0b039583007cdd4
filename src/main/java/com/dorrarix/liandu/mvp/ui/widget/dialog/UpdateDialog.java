/*
 * Version update dialog: showUpdate builds a new dialog from a Version. It shows the version name
 * and description, a cancel button, and a download button that starts DownLoadService. Forced
 * updates become non-cancelable with the cancel controls hidden. show, dismiss and setForceUpdate
 * act only once showUpdate has built the dialog. showProgress and showRetry switch between a
 * progress line and the retry footer only while the dialog is showing.
 */
package com.dorrarix.liandu.mvp.ui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.app.service.DownLoadService;
import com.dorrarix.liandu.mvp.model.entity.Version;

public class UpdateDialog {

    public Context context;
    public CustomDialog dialog;

    public UpdateDialog(Context context) {
        this.context = context;
    }

    public void showUpdate(Version version) {
        // Each call builds a fresh dialog and replaces the field, so show must follow to display
        // it.
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setLayout(R.layout.dialog_update);
        builder.setAnimation(R.style.dialog_scale_anim);
        builder.setText(R.id.tv_vname, "发现新版本v" + version.getVname());
        // Cancelable here; setForceUpdate below turns it off for forced versions.
        builder.setCancelable(true);
        dialog = builder.create();

        dialog.setOnClickListener(R.id.tv_cancel, view -> {
            dialog.dismiss();
        });

        dialog.setText(R.id.tv_content, version.getDesp());

        dialog.setOnClickListener(R.id.tv_ok, view -> {
            String downloadUrl = "";
            // The backup URL is used whenever it is non-empty; otherwise the main APK URL, e.g. an
            // empty backup and a set apkUrl downloads from apkUrl.
            if (!TextUtils.isEmpty(version.getBackupApkUrl())) {
                downloadUrl = version.getBackupApkUrl();
            } else {
                downloadUrl = version.getApkUrl();
            }
            // The button does not dismiss the dialog, so it stays open for showProgress and
            // showRetry.
            DownLoadService.startDownload(context, downloadUrl, true, null);
        });

        if (version.isForceUpdate()) {
            setForceUpdate();
        }
    }

    public void dismiss() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setForceUpdate() {
        if (null != dialog) {
            dialog.setCancelable(false);
            // Hides view_middle and the cancel button, leaving the download button as the only way
            // on.
            dialog.findView(R.id.view_middle).setVisibility(View.GONE);
            dialog.findView(R.id.tv_cancel).setVisibility(View.GONE);
        }
    }

    public void show() {
        if (null != dialog) {
            dialog.show();
        }
    }

    public void showRetry() {
        if (null != dialog && dialog.isShowing()) {
            // Restores the footer and description, hides the progress text and relabels the
            // download button for a retry.
            dialog.findView(R.id.ll_foot).setVisibility(View.VISIBLE);
            dialog.findView(R.id.tv_content).setVisibility(View.VISIBLE);
            dialog.findView(R.id.tv_schedule).setVisibility(View.GONE);

            dialog.findView(R.id.v_foot).setVisibility(View.VISIBLE);

            dialog.setText(R.id.tv_ok, "重新下载");
        }
    }

    public void showProgress(String content) {
        // Skipped when the dialog is not showing; footer and content are hidden so only
        // tv_schedule with the given text remains.
        if (null != dialog && dialog.isShowing()) {
            dialog.findView(R.id.ll_foot).setVisibility(View.GONE);
            dialog.findView(R.id.tv_content).setVisibility(View.GONE);
            dialog.findView(R.id.v_foot).setVisibility(View.GONE);
            dialog.findView(R.id.tv_schedule).setVisibility(View.VISIBLE);
            dialog.setText(R.id.tv_schedule, content);
        }
    }

}
