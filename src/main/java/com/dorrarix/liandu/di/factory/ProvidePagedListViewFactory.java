/*
 * Supplies the PagedListView held by a MoreNewModule through its getView. A null view causes get
 * to throw NullPointerException, so a module built with null fails at injection.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.PagedListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePagedListViewFactory implements Factory<PagedListView> {
  private final MoreNewModule module;

  public ProvidePagedListViewFactory(MoreNewModule module) {
    this.module = module;
  }

  @Override
  public PagedListView get() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidePagedListViewFactory create(MoreNewModule module) {
    return new ProvidePagedListViewFactory(module);
  }
}
