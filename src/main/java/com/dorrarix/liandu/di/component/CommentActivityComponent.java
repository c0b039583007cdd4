/*
 * Declares the single method used to inject a CommentActivity.
 */
package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.activity.CommentActivity;

public interface CommentActivityComponent {
  void inject(CommentActivity activity);
}
