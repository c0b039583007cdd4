/*
 * Supplies the CategoryView an IndexModule was built with, asking the module on each get.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.CategoryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the CategoryView held by IndexModule.
 */
public final class IndexViewFactory implements Factory<CategoryView> {
  private final IndexModule module;

  public IndexViewFactory(IndexModule module) {
    this.module = module;
  }

  @Override
  public CategoryView get() {
    // IndexModule.getView returns the constructor argument unchanged, so a null CategoryView turns
    // into a NullPointerException here on every call.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IndexViewFactory create(IndexModule module) {
    return new IndexViewFactory(module);
  }
}
