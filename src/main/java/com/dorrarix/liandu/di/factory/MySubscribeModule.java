package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.SubscribeApi;
import com.dorrarix.liandu.contract.SubscribeListView;
import com.dorrarix.liandu.mvp.model.MySubscribeModel;

/**
 * Holds the SubscribeListView it is created with and hands the MySubscribeModel out as SubscribeApi.
 */
public class MySubscribeModule {
  private SubscribeListView view;

  public MySubscribeModule(SubscribeListView view) {
    this.view = view;
  }

  SubscribeListView getView() {
    return view;
  }

  /**
   * Returns the model itself, typed as SubscribeApi.
   */
  SubscribeApi asContract(MySubscribeModel model) {
    return model;
  }

}
