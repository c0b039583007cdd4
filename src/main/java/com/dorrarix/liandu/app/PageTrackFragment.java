/*
 * Reports page start and end to JAnalytics for fragments switched with show and hide. The label is
 * the class's simple name, " - " and getPageName(); for example, HomeFragment with page name "首页"
 * reports "HomeFragment - 首页".
 */
package com.dorrarix.liandu.app;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;

/**
 * 在 Fragment 显示、隐藏和恢复时上报页面统计
 */
public abstract class PageTrackFragment<P extends IPresenter> extends BaseFragment<P> {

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
        // Resuming reports a start with the same label; ends are reported only from
        // onHiddenChanged.
        JAnalyticsInterface.onPageStart(getContext(), getClass().getSimpleName() + " - " + getPageName());
    }

    /**
     * 页面统计中使用的页面名称
     */
    public abstract String getPageName();
}
