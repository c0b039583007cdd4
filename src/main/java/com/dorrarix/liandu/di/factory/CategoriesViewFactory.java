/*
 * Makes the AdapterView2 stored in a CategoriesModule injectable, returning the same view on each
 * get().
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.AdapterView2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the AdapterView2 held by CategoriesModule.
 */
public final class CategoriesViewFactory implements Factory<AdapterView2> {
  private final CategoriesModule module;

  public CategoriesViewFactory(CategoriesModule module) {
    this.module = module;
  }

  @Override
  public AdapterView2 get() {
    // If the module was built with a null view, this throws NullPointerException.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CategoriesViewFactory create(CategoriesModule module) {
    return new CategoriesViewFactory(module);
  }
}
