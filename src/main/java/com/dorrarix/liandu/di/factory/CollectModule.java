package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.CollectionApi;
import com.dorrarix.liandu.contract.CollectView;
import com.dorrarix.liandu.mvp.model.CollectModel;

/**
 * Holds the CollectView it is created with and hands the CollectModel out as CollectionApi.
 */
public class CollectModule {
  private CollectView view;

  public CollectModule(CollectView view) {
    this.view = view;
  }

  CollectView getView() {
    return view;
  }

  /**
   * Returns the model itself, typed as CollectionApi.
   */
  CollectionApi bindModel(CollectModel model) {
    return model;
  }

}
