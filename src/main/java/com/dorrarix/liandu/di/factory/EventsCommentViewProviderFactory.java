/*
 * Makes the CommentView stored in an EventsCommentModule injectable. The module returns its
 * constructor argument unchanged, so each get() yields that same view.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.CommentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventsCommentViewProviderFactory implements Factory<CommentView> {
  private final EventsCommentModule module;

  public EventsCommentViewProviderFactory(EventsCommentModule module) {
    this.module = module;
  }

  @Override
  public CommentView get() {
    // Returns the CommentView passed to EventsCommentModule's constructor; null throws NullPointerException.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used instead of the constructor. It only wraps the module.
   */
  public static EventsCommentViewProviderFactory create(EventsCommentModule module) {
    return new EventsCommentViewProviderFactory(module);
  }
}
