/*
 * Declares one method that injects dependencies into a WelcomeActivity.
 */
package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.activity.WelcomeActivity;

public interface WelcomeActivityInjector {
  void inject(WelcomeActivity welcomeActivity);
}
