/*
 * Declares a single method that injects dependencies into an EventsShareActivity instance.
 */
package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.activity.EventsShareActivity;

public interface EventsShareActivityInjector {
    void inject(EventsShareActivity instance);
}
