/*
 * Declares one method that injects dependencies into a DetailsActivity.
 */
package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.activity.DetailsActivity;

public interface DetailsActivityComponent {

  void inject(DetailsActivity activity);

}
