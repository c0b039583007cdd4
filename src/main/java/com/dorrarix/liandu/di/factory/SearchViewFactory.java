/*
 * Exposes the HotKeyView passed to SearchModule's constructor as an injectable binding. Every
 * get() returns that same view object, since the module stores it once.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.HotKeyView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the HotKeyView held by SearchModule.
 */
public final class SearchViewFactory implements Factory<HotKeyView> {
  private final SearchModule module;

  public SearchViewFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public HotKeyView get() {
    // Throws NullPointerException if the module was built with a null view.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchViewFactory create(SearchModule module) {
    return new SearchViewFactory(module);
  }
}
