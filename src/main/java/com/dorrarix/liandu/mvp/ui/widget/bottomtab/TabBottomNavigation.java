/*
 * Horizontal bar that lays out BottomTabItem views with equal weight and keeps one of them
 * selected. setItems fills the bar from a TabIterator and selects the first tab. A tap on another
 * tab checks isSelectable, then clears all tabs, selects the tapped one and reports its index to
 * the OnTabSelectedListener. selectedIndex is shared by the click handlers and
 * setSelectedPosition.
 */
package com.dorrarix.liandu.mvp.ui.widget.bottomtab;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.dorrarix.liandu.mvp.ui.widget.bottomtab.iterator.TabIterator;

import java.util.ArrayList;
import java.util.List;

public class TabBottomNavigation extends LinearLayout {

    /**
     * -1 until setItems runs; afterwards an index into items.
     */
    private int selectedIndex = -1;

    private List<BottomTabItem> items;

    private OnTabSelectedListener changeListener;

    public TabBottomNavigation(Context context) {
        this(context,null);
    }

    public TabBottomNavigation(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TabBottomNavigation(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 子控件水平展示
        setOrientation(LinearLayout.HORIZONTAL);

        items = new ArrayList<>();
    }

    // 设置Item列表
    public void setItems(TabIterator iterator) {
        items.clear();

        // index counts tabs as they arrive, so each click listener captures its own position, e.g.
        // the third tab gets 2.
        int index = 0;
        while (iterator.hasNext()) {
            BottomTabItem item = iterator.next();
            View view = item.getView();
            // The view is added before its params are read: addView gives a parentless view
            // default LinearLayout params, which makes the cast below valid.
            addView(view);
            LinearLayout.LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
            // Weight 1 on every tab splits the width evenly, e.g. four tabs each take a quarter.
            layoutParams.weight = 1;
            layoutParams.gravity = Gravity.CENTER;
            view.setLayoutParams(layoutParams);

            // 设置点击监听
            attachClickListener(view, index);
            items.add(item);

            index ++;
        }

        // The iterator must yield at least one tab; the first one starts selected.
        items.get(0).setSelected(true);
        selectedIndex = 0;
    }

    // 设置改变监听器
    public void setChangeListener(OnTabSelectedListener changeListener) {
        this.changeListener = changeListener;
    }

    // 设置点击监听
    private void attachClickListener(View view, final int index) {
        view.setOnClickListener(v -> {
            // Tapping the already selected tab does nothing, so the listener is not told twice.
            if (selectedIndex != index){

                // A tab that is not selectable keeps the current selection and only shows a short
                // toast.
                if (items.get(index).isSelectable()) {
                    selectedIndex = index;
                    setSelectedPosition(selectedIndex);
                    if (null != changeListener) {
                        changeListener.onPageSelected(selectedIndex);
                    }
                } else {
                    // 不允许选择
                    ToastUtils.showShort("功能正在开发中...");
                }
            }
        });
    }

    // 设置选中的位置
    public void setSelectedPosition(int selectedPosition) {
        // Clears every tab before marking the new one, so only one shows as selected;
        // selectedPosition must be a valid index into items.
        for (BottomTabItem item : items) {
            item.setSelected(false);
        }

        items.get(selectedPosition).setSelected(true);
        selectedIndex = selectedPosition;
    }

    public interface OnTabSelectedListener{
        void onPageSelected(int position);
    }

}
