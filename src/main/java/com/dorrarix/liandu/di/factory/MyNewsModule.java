package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.MyNewsApi;
import com.dorrarix.liandu.contract.MessageListView;
import com.dorrarix.liandu.mvp.model.MyNewsModel;

/**
 * Holds the MessageListView it is created with and hands the MyNewsModel out as MyNewsApi.
 */
public class MyNewsModule {
  private MessageListView view;

  public MyNewsModule(MessageListView view) {
    this.view = view;
  }

  MessageListView getView() {
    return view;
  }

  /**
   * Returns the model itself, typed as MyNewsApi.
   */
  MyNewsApi bindModel(MyNewsModel model) {
    return model;
  }

}
