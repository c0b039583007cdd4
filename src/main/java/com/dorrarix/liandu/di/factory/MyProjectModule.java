package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.ListViewBase;
import com.dorrarix.liandu.contract.ProjectApi;
import com.dorrarix.liandu.mvp.model.MyProjectModel;

/**
 * Holds the ListViewBase given at construction. getView returns it unchanged, including null.
 */
public class MyProjectModule {
  private ListViewBase view;

  public MyProjectModule(ListViewBase view) {
    this.view = view;
  }

  ListViewBase getView() {
    return view;
  }

  /**
   * Returns the model itself, typed as ProjectApi.
   */
  ProjectApi bindModel(MyProjectModel model) {
    return model;
  }

}
