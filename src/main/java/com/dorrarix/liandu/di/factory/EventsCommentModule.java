package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.CommentView;
import com.dorrarix.liandu.contract.CommentModel2;
import com.dorrarix.liandu.mvp.model.EventsCommentModel;

/**
 * Holds the CommentView given at construction. getView returns it unchanged, including null.
 */
public class EventsCommentModule {
  private CommentView view;

  public EventsCommentModule(CommentView view) {
    this.view = view;
  }

  CommentView getView() {
    return view;
  }

  /**
   * Returns the model itself, typed as CommentModel2.
   */
  CommentModel2 bindModel(EventsCommentModel model) {
    return model;
  }

}
