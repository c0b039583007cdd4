/*
 * Reports page start and end to JAnalytics from setUserVisibleHint, as fragments inside a
 * ViewPager receive it, using the label "SimpleName - getPageName()".
 */
package com.dorrarix.liandu.app;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;

/**
 * 根据 Fragment 对用户是否可见上报页面统计
 */
public abstract class PageTrackVisibleFragment<P extends IPresenter> extends BaseFragment<P> {

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            JAnalyticsInterface.onPageStart(getContext(), getClass().getSimpleName() + " - " + getPageName());
        } else {
            JAnalyticsInterface.onPageEnd(getContext(), getClass().getSimpleName() + " - " + getPageName());
        }
    }

    /**
     * 页面统计中使用的页面名称
     */
    public abstract String getPageName();
}
