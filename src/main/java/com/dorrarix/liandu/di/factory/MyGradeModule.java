package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.GradeListView;
import com.dorrarix.liandu.contract.GradeApi;
import com.dorrarix.liandu.mvp.model.MyGradeModel;

/**
 * Holds the GradeListView given at construction. getView returns it unchanged, including null.
 */
public class MyGradeModule {
  private GradeListView view;

  public MyGradeModule(GradeListView view) {
    this.view = view;
  }

  GradeListView getView() {
    return view;
  }

  /**
   * Returns the model itself, typed as GradeApi.
   */
  GradeApi bindModel(MyGradeModel model) {
    return model;
  }

}
