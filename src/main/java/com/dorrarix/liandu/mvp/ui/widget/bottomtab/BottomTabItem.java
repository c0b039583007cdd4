/*
 * Wraps one bottom tab: the view is inflated lazily from a layout resource on the first getView
 * call. Subclasses then wire their child views in initView and render state through setSelected,
 * while isSelectable lets the bar refuse a tap.
 */
package com.dorrarix.liandu.mvp.ui.widget.bottomtab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Tab对象
 */
public abstract class BottomTabItem {

    // 布局资源id
    private int layoutRes;
    // view对象
    private View view;
    // 上下文对象
    private Context context;

    public BottomTabItem(int layoutRes, Context context) {
        this.layoutRes = layoutRes;
        this.context = context;
    }

    /**
     * Casts to whatever type the caller assigns. It works only after getView has inflated the
     * view, since view is null before that.
     */
    @SuppressWarnings("unchecked")
    protected <T> T findView(int id) {
        return (T) view.findViewById(id);
    }

    // 获取view对象
    public View getView() {
        if (null == view) {
            // Inflated with a null parent, so the root has no layout params until a container adds
            // it; initView runs once, right after this first inflation.
            view = LayoutInflater.from(context).inflate(layoutRes, null);
            initView();
        }
        return view;
    }

    // 设置选中与非选中的状态
    protected abstract void setSelected(boolean selected);

    // 指示此条目是否可以变为选中状态。可以设置为 false 来禁用，一般用于关闭部分功能
    protected abstract boolean isSelectable();

    // 初始化
    protected abstract void initView();
}
