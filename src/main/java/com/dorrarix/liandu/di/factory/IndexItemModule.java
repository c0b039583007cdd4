package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.NewsInfoModel;
import com.dorrarix.liandu.contract.TagView;
import com.dorrarix.liandu.mvp.model.IndexItemModel;

/**
 * Holds the TagView it is created with and hands the IndexItemModel out as NewsInfoModel.
 */
public class IndexItemModule {
  private TagView view;

  public IndexItemModule(TagView view) {
    this.view = view;
  }

  TagView getView() {
    return view;
  }

  /**
   * Returns the model itself, typed as NewsInfoModel.
   */
  NewsInfoModel bindModel(IndexItemModel model) {
    return model;
  }

}
