package com.dorrarix.liandu.app;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.jess.arms.base.d_2;
import com.jess.arms.mvp.b_2;

/**
 * 在 Fragment 显示、隐藏和恢复时上报页面统计
 */
public abstract class PageTrackFragment<P extends b_2> extends d_2<P> {

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            JAnalyticsInterface.onPageEnd(getContext(), getClass().getSimpleName() + " - " + getPageName());
        } else {
            JAnalyticsInterface.onPageStart(getContext(), getClass().getSimpleName() + " - " + getPageName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        JAnalyticsInterface.onPageStart(getContext(), getClass().getSimpleName() + " - " + getPageName());
    }

    /**
     * 页面统计中使用的页面名称
     */
    public abstract String getPageName();
}
