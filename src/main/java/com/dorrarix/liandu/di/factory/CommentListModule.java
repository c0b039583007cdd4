/*
 * Holds the CommentListView2 given at construction, which CommentProvider reads back through
 * getView(). It also returns a CommentListModel unchanged, typed as CommentListApi, for
 * CommentListFactory.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.CommentListApi;
import com.dorrarix.liandu.contract.CommentListView2;
import com.dorrarix.liandu.mvp.model.CommentListModel;

public class CommentListModule {
  private CommentListView2 view;

  public CommentListModule(CommentListView2 view) {
    this.view = view;
  }

  CommentListView2 getView() {
    return view;
  }

  CommentListApi provideCommentList(CommentListModel model) {
    return model;
  }

}
