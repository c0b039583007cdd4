/*
 * Supplies the LoadMoreView that a RecyclerModule returns from getView. Because of the null check,
 * get throws NullPointerException instead of returning null, surfacing a missing view at
 * injection.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.LoadMoreView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLoadMoreViewFactory implements Factory<LoadMoreView> {
  private final RecyclerModule module;

  public ProvideLoadMoreViewFactory(RecyclerModule module) {
    this.module = module;
  }

  @Override
  public LoadMoreView get() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideLoadMoreViewFactory create(RecyclerModule module) {
    return new ProvideLoadMoreViewFactory(module);
  }
}
