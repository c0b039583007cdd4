package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.activity.ProjectDetailsActivity;

/**
 * Single injection method taking a ProjectDetailsActivity; declares nothing else.
 */
public interface ProjectDetailsActivityComponent {

  void inject(ProjectDetailsActivity activity);

}
