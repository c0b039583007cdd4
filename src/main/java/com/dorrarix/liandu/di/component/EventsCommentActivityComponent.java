/*
 * Declares the single method used to inject an EventsCommentActivity.
 */
package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.activity.EventsCommentActivity;

public interface EventsCommentActivityComponent {
  void inject(EventsCommentActivity activity);
}
