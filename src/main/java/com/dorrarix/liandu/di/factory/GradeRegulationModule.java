package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.NewsView;
import com.dorrarix.liandu.contract.QueryModel;
import com.dorrarix.liandu.mvp.model.GradeRegulationModel;

/**
 * Holds the NewsView given at construction. getView returns it unchanged, including null.
 */
public class GradeRegulationModule {
  private NewsView view;

  public GradeRegulationModule(NewsView view) {
    this.view = view;
  }

  NewsView getView() {
    return view;
  }

  /**
   * Returns the model itself, typed as QueryModel.
   */
  QueryModel bindModel(GradeRegulationModel model) {
    return model;
  }

}
