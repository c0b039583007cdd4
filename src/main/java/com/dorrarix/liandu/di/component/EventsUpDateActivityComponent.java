package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.activity.EventsUpDateActivity;

/**
 * The only way to fill a EventsUpDateActivity's injected members.
 */
public interface EventsUpDateActivityComponent {
  void inject(EventsUpDateActivity eventsUpDateActivity);
}
