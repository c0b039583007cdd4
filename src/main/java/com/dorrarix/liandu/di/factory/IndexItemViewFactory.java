/*
 * Supplies the TagView an IndexItemModule was built with, asking the module again on every get.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.TagView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the TagView held by IndexItemModule.
 */
public final class IndexItemViewFactory implements Factory<TagView> {
  private final IndexItemModule module;

  public IndexItemViewFactory(IndexItemModule module) {
    this.module = module;
  }

  @Override
  public TagView get() {
    // IndexItemModule.getView returns its field as stored, so a module built with a null TagView
    // makes every call here throw NullPointerException.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IndexItemViewFactory create(IndexItemModule module) {
    return new IndexItemViewFactory(module);
  }
}
