/*
 * Exposes the view stored in a CommentListModule as an injectable CommentListView2. get() reads
 * module.getView() on each call and throws NullPointerException if the module was built with a
 * null view, so the problem surfaces at injection.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.CommentListView2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentProvider implements Factory<CommentListView2> {
  private final CommentListModule module;

  public CommentProvider(CommentListModule module) {
    this.module = module;
  }

  @Override
  public CommentListView2 get() {
    CommentListView2 provided = module.getView();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static CommentProvider create(CommentListModule module) {
    return new CommentProvider(module);
  }
}
