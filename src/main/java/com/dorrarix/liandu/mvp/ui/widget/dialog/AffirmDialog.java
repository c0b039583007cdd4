/*
 * Confirmation dialog built once in the constructor from the dialog_affirm layout with a scale
 * animation. The cancel button only dismisses; the confirm action comes from setAffirmListener,
 * and that listener must dismiss the dialog itself if it should close.
 */
package com.dorrarix.liandu.mvp.ui.widget.dialog;

import android.content.Context;
import android.view.View;

import com.dorrarix.liandu.R;

public class AffirmDialog {

    public CustomDialog dialog;
    public Context context;

    public AffirmDialog(Context context) {
        this.context = context;

        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setLayout(R.layout.dialog_affirm);
        builder.setAnimation(R.style.dialog_scale_anim);

        dialog = builder.create();
        // Texts are set on the created dialog, so they go straight to the inflated views.
        dialog.setText(R.id.tv_title, "取消订阅？");
        dialog.setText(R.id.tv_cancel, "容我想想");
        dialog.setOnClickListener(R.id.tv_cancel, view -> {
            dialog.dismiss();
        });
    }

    public void show() {
        if (null != dialog) {
            dialog.show();
        }
    }

    public void setAffirmListener(View.OnClickListener listener) {
        dialog.setOnClickListener(R.id.tv_affirm, listener);
    }

    public void dismiss() {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

}
