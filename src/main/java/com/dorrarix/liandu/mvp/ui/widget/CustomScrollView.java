/*
 * A ScrollView that reports every change of scroll position to at most one listener, passing
 * itself with the new and old horizontal and vertical offsets.
 */
package com.dorrarix.liandu.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 滚动控件
 */
public class CustomScrollView extends ScrollView {

    /**
     * 滑动接口
     */
    public interface OnScrollListener {
        void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldX, int oldY);
    }

    private OnScrollListener scrollListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The framework's own handling runs first; when no listener is set, the change is simply
        // not reported.
        if (null != scrollListener) scrollListener.onScrollChanged(this, l, t, oldl, oldt);
    }

    /**
     * 设置监听
     *
     * @param scrollListener scrollListener
     */
    public void setOnScrollChangeListener(OnScrollListener scrollListener) {
        // Only one listener is kept: a new call replaces the previous one, and passing null stops
        // the callbacks.
        this.scrollListener = scrollListener;
    }


}
