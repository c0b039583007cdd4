/*
 * Holds the NoticeListView passed to the constructor, readable through getView(). It hands a
 * FreshModel back unchanged, typed as FreshApi.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.FreshApi;
import com.dorrarix.liandu.contract.NoticeListView;
import com.dorrarix.liandu.mvp.model.FreshModel;

public class FreshModule {
  private NoticeListView view;

  public FreshModule(NoticeListView view) {
    this.view = view;
  }

  NoticeListView getView() {
    return view;
  }

  FreshApi provideFresh(FreshModel model) {
    return model;
  }

}
