/*
 * Declares the single method used to inject a CategoriesActivity.
 */
package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.activity.CategoriesActivity;

public interface CategoriesActivityComponent {
  void inject(CategoriesActivity activity);
}
