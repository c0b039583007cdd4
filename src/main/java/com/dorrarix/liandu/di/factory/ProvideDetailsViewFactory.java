/*
 * Supplies the DetailsView that a DetailsModule returns from getView. The null check makes get
 * throw NullPointerException rather than return null, so a null view fails at injection.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.DetailsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDetailsViewFactory implements Factory<DetailsView> {
  private final DetailsModule module;

  public ProvideDetailsViewFactory(DetailsModule module) {
    this.module = module;
  }

  @Override
  public DetailsView get() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideDetailsViewFactory create(DetailsModule module) {
    return new ProvideDetailsViewFactory(module);
  }
}
