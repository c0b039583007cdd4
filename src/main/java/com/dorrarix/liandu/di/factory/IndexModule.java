package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.CategoryModel2;
import com.dorrarix.liandu.contract.CategoryView;
import com.dorrarix.liandu.mvp.model.IndexModel;

/**
 * Holds the CategoryView it is created with and hands the IndexModel out as CategoryModel2.
 */
public class IndexModule {
  private CategoryView view;

  public IndexModule(CategoryView view) {
    this.view = view;
  }

  CategoryView getView() {
    return view;
  }

  /**
   * Returns the model itself, typed as CategoryModel2.
   */
  CategoryModel2 bindModel(IndexModel model) {
    return model;
  }

}
