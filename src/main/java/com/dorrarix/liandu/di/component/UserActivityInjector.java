/*
 * Declares a single method that injects dependencies into a UserActivity instance.
 */
package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.activity.UserActivity;

public interface UserActivityInjector {
    void inject(UserActivity instance);
}
