/*
 * Declares a single method that injects dependencies into a CommentListActivity.
 */
package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.activity.CommentListActivity;

public interface CommentListActivityInjector {
    void inject(CommentListActivity instance);
}
