/*
 * Holds the NewsListView2 given at construction, readable through getView(). It returns a
 * PolicyModel unchanged, typed as NewsListModel, for PolicyFactory.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.NewsListModel;
import com.dorrarix.liandu.contract.NewsListView2;
import com.dorrarix.liandu.mvp.model.PolicyModel;

public class PolicyModule {
  private NewsListView2 view;

  public PolicyModule(NewsListView2 view) {
    this.view = view;
  }

  NewsListView2 getView() {
    return view;
  }

  NewsListModel providePolicy(PolicyModel model) {
    return model;
  }


}
