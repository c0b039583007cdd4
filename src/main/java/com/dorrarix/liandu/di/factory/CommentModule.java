/*
 * Keeps the CommentDeleteView passed to the constructor. It hands a CommentModel back unchanged,
 * typed as CommentDataApi, for CommentFactory to use.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.CommentDataApi;
import com.dorrarix.liandu.contract.CommentDeleteView;
import com.dorrarix.liandu.mvp.model.CommentModel;

public class CommentModule {
  private CommentDeleteView view;

  public CommentModule(CommentDeleteView view) {
    this.view = view;
  }

  CommentDeleteView getView() {
    return view;
  }

  CommentDataApi provideComment(CommentModel model) {
    return model;
  }

}
