/*
 * Connects a CustomDialog to its content: the controller keeps the dialog, its window and a
 * ViewHolder, and forwards per-view calls to the holder. ControllerParams collects builder
 * settings. In apply it picks the content view, sets it on the dialog, installs the holder, and
 * applies stored texts and click listeners. It then sets gravity, focus-on-show, animation and
 * size on the window. The holder exists only once apply has run, so every delegating method
 * depends on that order.
 */
package com.dorrarix.liandu.mvp.ui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

class DialogController {
    private Window window;
    private CustomDialog dialog;
    private ViewHolder holder;

    public DialogController(CustomDialog dialog, Window window) {
        this.dialog = dialog;
        this.window = window;
    }

    public void setTextColor(int viewId, int color) {
        // holder is null until setViewHolder runs from apply.
        holder.setTextColor(viewId, color);
    }

    public void setViewHolder(ViewHolder holder) {
        this.holder = holder;
    }

    public Window getWindow() {
        return this.window;
    }

    public void setText(int viewId, CharSequence text) {
        holder.setText(viewId, text);
    }

    public void setImageResource(int viewId, int resId) {
        holder.setImageResource(viewId, resId);
    }

    public <T extends View> T findView(int viewId) {
        return holder.findView(viewId);
    }

    public void setOnClickListener(int viewId,
                                   View.OnClickListener listener) {
        holder.setOnClickListener(viewId, listener);
    }

    public void setOnCheckedChangeListener(int viewId, int checkItemId, RadioGroup.OnCheckedChangeListener listener) {
        holder.setOnCheckedChangeListener(viewId, checkItemId, listener);
    }

    public void addTextChangedListener(int viewId, final TextWatcher watcher) {
        // Maps to the holder's addTextChangedListener2.
        holder.addTextChangedListener2(viewId, watcher);
    }

    public CustomDialog getDialog() {
        return dialog;
    }

    // 设置基本的参数
    public static class ControllerParams {

        public Context context;

        public int themeResId;

        public DialogInterface.OnKeyListener keyListener;

        /**
         * Defaults to cancelable, which create also turns into cancel on outside touch.
         */
        public boolean cancelable = true;

        public DialogInterface.OnCancelListener cancelListener;

        // 布局
        public int layoutRes;

        // 布局View
        public View customView;

        public DialogInterface.OnDismissListener dismissListener;

        public DialogInterface.OnShowListener showListener;

        // <控件文本>
        public SparseArray<CharSequence> texts = new SparseArray<>();

        /**
         * Applied by view id in apply, like texts.
         */
        public SparseArray<View.OnClickListener> clickListeners = new SparseArray<>();

        public int width = ViewGroup.LayoutParams.WRAP_CONTENT;

        /**
         * 0 means no custom window animation is set.
         */
        public int animations = 0;

        public int gravity = Gravity.CENTER;

        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        /**
         * 0 means no view is focused on show.
         */
        public int focusViewId;

        public ControllerParams(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public void apply(final DialogController dialog) {
            ViewHolder viewHolder = null;
            // 0、先判断下用户是否创建了 setContentView布局
            if (layoutRes != 0) {
                // layoutRes 0 means no layout was given.
                viewHolder = new ViewHolder(context, layoutRes);
            }

            // 0.1、检测用户是否设置了布局View
            if (customView != null) {// 如 listview 或者 recycleview
                // Checked after the layout, so a custom view wins when both are set; it is used as
                // the root as is.
                viewHolder = new ViewHolder();// 无需父布局
                viewHolder.setRootView(customView);
            }

            // At least one of layoutRes or customView must be set, otherwise create fails with
            // this exception.
            if (viewHolder == null) {
                throw new IllegalArgumentException("请设置布局setContentView()");
            }

            // 1、需要获取Dialog里面的控件
            dialog.getDialog().setContentView(viewHolder.getRootView());

            // Handing the holder to the controller before the loops below is what lets setText and
            // setOnClickListener reach the views.
            dialog.setViewHolder(viewHolder);

            // 2、批量设置文本
            int textArraySize = texts.size();

            // SparseArray is iterated by position; keyAt gives the view id, valueAt its text.
            for (int i = 0; i < textArraySize; i++) {
                dialog.setText(texts.keyAt(i), texts.valueAt(i));
            }

            for (int i = 0, length = clickListeners.size(); i < length; i++) {
                dialog.setOnClickListener(clickListeners.keyAt(i), clickListeners.valueAt(i));
            }

            // 1、得到全局的 Window
            Window window = dialog.getWindow();

            // 显示位置
            window.setGravity(gravity);

            if (focusViewId != 0) {
                // Replaces any show listener stored in params; create installs it after apply
                // returns.
                showListener = new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        // Focuses the view and asks for the soft keyboard 200 ms after the dialog
                        // is shown, posted to the looper of the thread running onShow.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.holder.focusEditText(focusViewId);
                            }
                        }, 200);
                    }
                };
            }
            // 动画
            if (animations != 0) {
                window.setWindowAnimations(animations);
            }

            // Width and height default to wrap content; setFullWidth changes only width.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = height;
            window.setAttributes(params);
        }
    }
}
