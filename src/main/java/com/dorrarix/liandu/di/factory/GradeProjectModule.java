package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.GradeProjectView;
import com.dorrarix.liandu.contract.ProjectSaveApi;
import com.dorrarix.liandu.mvp.model.GradeProjectModel;

/**
 * Holds the GradeProjectView given at construction. getView returns it unchanged, including null.
 */
public class GradeProjectModule {
  private GradeProjectView view;

  public GradeProjectModule(GradeProjectView view) {
    this.view = view;
  }

  GradeProjectView getView() {
    return view;
  }

  /**
   * Returns the model itself, typed as ProjectSaveApi.
   */
  ProjectSaveApi bindModel(GradeProjectModel model) {
    return model;
  }

}
