/*
 * Supplies the CommentDeleteView that a CommentModule returns from getView. The null check means
 * get throws NullPointerException instead of ever returning null, so a module built with a null
 * view fails at injection time.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.CommentDeleteView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppProvideFactory implements Factory<CommentDeleteView> {
  private final CommentModule module;

  public AppProvideFactory(CommentModule module) {
    this.module = module;
  }

  @Override
  public CommentDeleteView get() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppProvideFactory create(CommentModule module) {
    return new AppProvideFactory(module);
  }
}
