/*
 * Supplies the RecyclerView layout manager by calling RecyclerModule.createLayoutManager on each
 * get(), so every call yields a new two-column GridLayoutManager. A null result would make
 * Preconditions.checkNotNull throw NullPointerException.
 */
package com.dorrarix.liandu.di.factory;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final RecyclerModule module;

  public LayoutManagerFactory(RecyclerModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    RecyclerView.LayoutManager provided = module.createLayoutManager();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static LayoutManagerFactory create(RecyclerModule module) {
    return new LayoutManagerFactory(module);
  }
}
