/*
 * Declares a single method that injects dependencies into a SettingActivity instance.
 */
package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.activity.SettingActivity;

public interface SettingActivityInjector {
    void inject(SettingActivity instance);
}
