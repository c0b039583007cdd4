/*
 * A MagicIndicator pager title that switches its text size, in sp, when its tab is selected or
 * deselected, using two sizes the caller sets beforehand.
 */
package com.dorrarix.liandu.mvp.ui.widget;

import android.content.Context;
import android.util.TypedValue;

/**
 * 标签页切换，可以改变字体大小
 */
public class TextSizeTitleView extends net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView {

    public TextSizeTitleView(Context context) {
        super(context);
    }

    /**
     * Both sizes are 0 until set, and they take effect only at the next select or deselect
     * callback, not when the setter is called.
     */
    private int normalTextSize;
    private int selectedTextSize;

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        //设置字体大小，不同状态不同大小
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedTextSize);
    }

    public void setNormalTextSize(int size) {
        this.normalTextSize = size;
    }

    public void setSelectedTextSize(int size) {
        this.selectedTextSize = size;
    }
}
