package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.SearchApi;
import com.dorrarix.liandu.contract.HotKeyView;
import com.dorrarix.liandu.mvp.model.SearchModel;

/**
 * Holds the HotKeyView it is created with and hands the SearchModel out as SearchApi.
 */
public class SearchModule {
  private HotKeyView view;

  public SearchModule(HotKeyView view) {
    this.view = view;
  }

  HotKeyView getView() {
    return view;
  }

  /**
   * Returns the model itself, typed as SearchApi.
   */
  SearchApi bindModel(SearchModel model) {
    return model;
  }

}
