package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.NewsListView;
import com.dorrarix.liandu.contract.ProjectListModel2;
import com.dorrarix.liandu.mvp.model.ProjectListModel;

/**
 * Holds the NewsListView given at construction. getView returns it unchanged, including null.
 */
public class ProjectListModule {
  private NewsListView view;

  public ProjectListModule(NewsListView view) {
    this.view = view;
  }

  NewsListView getView() {
    return view;
  }

  /**
   * Returns the model itself, typed as ProjectListModel2.
   */
  ProjectListModel2 bindModel(ProjectListModel model) {
    return model;
  }

}
