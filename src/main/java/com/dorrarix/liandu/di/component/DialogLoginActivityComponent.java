/*
 * Declares the single method used to inject a DialogLoginActivity.
 */
package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.activity.DialogLoginActivity;

public interface DialogLoginActivityComponent {
  void inject(DialogLoginActivity activity);
}
