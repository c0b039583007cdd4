/*
 * Declares the single method used to inject a CollectActivity.
 */
package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.activity.CollectActivity;

public interface CollectActivityComponent {
  void inject(CollectActivity activity);
}
