/*
 * Dialog whose content and window setup come from a Builder: Builder methods only record values in
 * a ControllerParams. create builds the dialog, lets the params inflate the layout and configure
 * the window through the dialog's DialogController, then installs cancel, dismiss, show and key
 * listeners. The per-view setters on the dialog forward to the controller and so act on the
 * already inflated views.
 */
package com.dorrarix.liandu.mvp.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.dorrarix.liandu.R;

/**
 * 自定义Dialog，通过 Builder 创建
 */
public class CustomDialog extends Dialog {

    private DialogController controller;

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The controller holds this dialog and its window; its view holder is set later by
        // ControllerParams.apply, so the view setters work only on a dialog made by
        // Builder.create.
        controller = new DialogController(this, getWindow());
    }

    public void setTextColor(int viewId, int color) {
        controller.setTextColor(viewId, color);
    }

    public void setText(int viewId, CharSequence text) {
        controller.setText(viewId, text);
    }

    public void setImageResource(int viewId, int resId) {
        controller.setImageResource(viewId, resId);
    }

    public <T extends View> T findView(int viewId) {
        return controller.findView(viewId);
    }

    public void setOnClickListener(int viewId,
                                   View.OnClickListener listener) {
        controller.setOnClickListener(viewId, listener);
    }

    public void setOnCheckedChangeListener(int viewId, int checkItemId, RadioGroup.OnCheckedChangeListener listener) {
        controller.setOnCheckedChangeListener(viewId, checkItemId, listener);
    }

    public void addTextChangedListener(int viewId, TextWatcher watcher) {
        controller.addTextChangedListener(viewId, watcher);
    }

    public static class Builder {

        private final DialogController.ControllerParams params;

        public Builder(Context context) {
            // Uses the dialog style from the app resources as the theme.
            this(context, R.style.dialog);
        }

        public Builder(Context context, int themeResId) {
            params = new DialogController.ControllerParams(context, themeResId);
        }

        /**
         * [设置控件文本]
         *
         * @param viewId 控件id
         * @param text   文本内容
         * @return
         */
        public Builder setText(int viewId, CharSequence text) {
            // Recorded by view id and applied during create; a later call with the same id
            // replaces the earlier text.
            params.texts.put(viewId, text);
            return this;
        }

        public Builder setLayout(int layoutRes) {
            // Clearing customView keeps apply from choosing a custom view over this layout.
            params.customView = null; // 布局和View不能共存
            params.layoutRes = layoutRes;
            return this;
        }

        public Builder setFocusViewId(int focusViewId) {
            params.focusViewId = focusViewId;
            return this;
        }

        /**
         * [底部显示]
         *
         * @return
         */
        public Builder setBottomAnimated(boolean enable) {
            // Gravity is set to bottom either way; enable only adds the from-bottom animation.
            if (enable) {
                // 动画
                params.animations = R.style.dialog_from_bottom_anim;
            }
            params.gravity = Gravity.BOTTOM;
            return this;
        }

        /**
         * Convenience for create followed by show.
         */
        public CustomDialog show() {
            final CustomDialog dialog = create();
            dialog.show();
            return dialog;
        }


        public Builder setFullWidth() {
            // Width only; height stays at the params default of wrap content.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            return this;
        }

        public Builder setAnimation(int animations) {
            params.animations = animations;
            return this;
        }

        /**
         * [设置是否可取消]
         *
         * @param cancel .
         * @return
         */
        public Builder setCancelable(boolean cancel) {
            params.cancelable = cancel;
            return this;
        }

        /**
         * [创建自定义Dialog]
         *
         * @return CustomDialog
         */
        public CustomDialog create() {
            // 一、 new CustomDialog;
            final CustomDialog dialog = new CustomDialog(params.context, params.themeResId);
            // 应用参数
            params.apply(dialog.controller);

            dialog.setCancelable(params.cancelable);
            // A cancelable dialog is also dismissed by a touch outside the window.
            if (params.cancelable)
                dialog.setCanceledOnTouchOutside(true);

            dialog.setOnCancelListener(params.cancelListener);
            dialog.setOnDismissListener(params.dismissListener);

            // Read after apply has run, so it picks up the focus listener apply creates when a
            // focus view id is set; that listener replaces any show listener stored in params.
            dialog.setOnShowListener(params.showListener);

            // The key listener is set only when one was given.
            if (params.keyListener != null) {
                dialog.setOnKeyListener(params.keyListener);// 监听设置给Dialog
            }
            return dialog;
        }
    }
}
