/*
 * Declares a single method that injects dependencies into an EventsDetailsActivity.
 */
package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.activity.EventsDetailsActivity;

public interface EventsDetailsActivityInjector {
    void inject(EventsDetailsActivity instance);
}
