/*
 * Declares the single method used to inject an EventsCommonActivity.
 */
package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.activity.EventsCommonActivity;

public interface EventsCommonActivityComponent {
  void inject(EventsCommonActivity activity);
}
