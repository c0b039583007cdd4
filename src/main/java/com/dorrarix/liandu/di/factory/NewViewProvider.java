/*
 * Exposes the DetailView stored in NewModule as an injectable binding. get() reads
 * module.getView() on every call and throws NullPointerException instead of returning a null view.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.DetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewViewProvider implements Factory<DetailView> {
  private final NewModule module;

  public NewViewProvider(NewModule module) {
    this.module = module;
  }

  @Override
  public DetailView get() {
    DetailView provided = module.getView();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static NewViewProvider create(NewModule module) {
    return new NewViewProvider(module);
  }
}
