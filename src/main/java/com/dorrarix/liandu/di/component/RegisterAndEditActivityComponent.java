/*
 * Declares the single method used to inject a RegisterAndEditActivity.
 */
package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.activity.RegisterAndEditActivity;

public interface RegisterAndEditActivityComponent {
  void inject(RegisterAndEditActivity activity);
}
