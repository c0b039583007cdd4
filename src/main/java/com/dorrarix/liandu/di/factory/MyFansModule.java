package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.FansApi;
import com.dorrarix.liandu.contract.CommentListView;
import com.dorrarix.liandu.mvp.model.MyFansModel;

/**
 * Holds the CommentListView it is created with and hands the MyFansModel out as FansApi.
 */
public class MyFansModule {
  private CommentListView view;

  public MyFansModule(CommentListView view) {
    this.view = view;
  }

  CommentListView getView() {
    return view;
  }

  /**
   * Returns the model itself, typed as FansApi.
   */
  FansApi bindModel(MyFansModel model) {
    return model;
  }

}
