/*
 * Holds a dialog's root view and finds child views by id. Each found view is cached in a
 * SparseArray of weak references, so repeated lookups skip findViewById. Every setter finds its
 * view first and does nothing when the id is absent. The root comes either from inflating a layout
 * or from setRootView, and must be set before any lookup.
 */
package com.dorrarix.liandu.mvp.ui.widget.dialog;

import android.content.Context;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.lang.ref.WeakReference;

class ViewHolder {
    // 子View的缓存
    private SparseArray<WeakReference<View>> viewCache = new SparseArray<>();
    // 根布局View
    private View rootView = null;

    public ViewHolder(Context context, int layoutRes) {
        this();
        // Inflated with no parent, so the root has no layout params of its own.
        rootView = LayoutInflater.from(context).inflate(layoutRes, null);
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public void setTextColor(int viewId, int color) {
        TextView tv = findView(viewId);
        if (tv != null) {
            tv.setTextColor(color);
        }
    }

    public void setText(int viewId, CharSequence text) {
        TextView tv = findView(viewId);
        if (tv != null) {
            tv.setText(text);
        }
    }

    /**
     * Root stays null until setRootView is called.
     */
    public ViewHolder() {
    }

    //强制获取焦点并显示键盘
    public void focusEditText(int viewId) {
        EditText editText = findView(viewId);
        if (editText != null) {
            // Makes the view focusable first, since requestFocus does nothing on a view that
            // cannot take focus.
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            //打开键盘
            InputMethodManager inputManager = (InputMethodManager) editText.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void setImageResource(int viewId, int resId) {
        ImageView iv = findView(viewId);
        if (iv != null) {
            iv.setImageResource(resId);
        }
    }

    // 优化了只要查询过的控件，会保存到集合里面，等待下次使用
    // 从布局View里面（rootView）
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = null;
        WeakReference<View> viewWeakReference = viewCache.get(viewId);
        if (viewWeakReference != null) {
            view = viewWeakReference.get();
        }
        // A missing cache entry or a collected reference both fall through to a fresh
        // findViewById.
        if (view == null) {
            view = rootView.findViewById(viewId);
            // Ids that are not found are not cached, so each call for them searches again and
            // returns null.
            if (view != null) {
                viewCache.put(viewId, new WeakReference<>(view));
            }
        }
        // Unchecked cast to the caller's type; a wrong type fails where the caller uses the
        // result.
        return (T) view;
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * [设置RadioGroup 的OnCheckedChangeListener监听]
     *
     * @param viewId      RadioGroup 控件id
     * @param checkItemId RadioGroup 中要选中的 RadioButton 的位置
     * @param listener    OnCheckedChangeListener监听
     */
    public void setOnCheckedChangeListener(int viewId, int checkItemId, RadioGroup.OnCheckedChangeListener listener) {
        RadioGroup rg = findView(viewId);
        if (rg != null) {
            // The listener is attached before the button is checked, so it can be called for this
            // initial selection too.
            rg.setOnCheckedChangeListener(listener);
            // checkItemId is a child position, not a view id, e.g. 0 checks the first child.
            RadioButton rb = (RadioButton) rg.getChildAt(checkItemId);
            rb.setChecked(true);
        }
    }

    public void addTextChangedListener2(int viewId, TextWatcher watcher) {
        EditText editText = findView(viewId);
        if (editText != null) {
            editText.addTextChangedListener(watcher);
        }
    }

    public View getRootView() {
        return rootView;
    }
}
