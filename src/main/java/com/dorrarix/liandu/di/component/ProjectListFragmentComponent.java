/*
 * Declares the single method used to inject a ProjectListFragment.
 */
package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.fragment.ProjectListFragment;

public interface ProjectListFragmentComponent {
  void inject(ProjectListFragment fragment);
}
