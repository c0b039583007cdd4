/*
 * Declares the sole injection entry point for a MyFansActivity.
 */
package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.activity.MyFansActivity;

public interface MyFansInjector {
    void inject(MyFansActivity activity);
}
