package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.activity.MySubscribeActivity;

/**
 * Supplies a MySubscribeActivity with its presenter.
 */
public interface MySubscribeActivityComponent {
    void inject(MySubscribeActivity activity);
}
