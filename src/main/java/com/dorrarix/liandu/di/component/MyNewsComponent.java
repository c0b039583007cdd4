/*
 * Declares one entry point that fills a MyNewsActivity's injected members.
 */
package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.activity.MyNewsActivity;

/**
 * des:我的新闻页面注入器接口
 */
public interface MyNewsComponent {
    void inject(MyNewsActivity activity);
}
