/*
 * Exposes the CollectView returned by CollectModule.getView as an injectable binding. Each get()
 * re-reads the view and throws NullPointerException with the @Provides message if it is null.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.CollectView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceProvider implements Factory<CollectView> {
  private final CollectModule module;

  public ServiceProvider(CollectModule module) {
    this.module = module;
  }

  @Override
  public CollectView get() {
    CollectView provided = module.getView();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static ServiceProvider create(CollectModule module) {
    return new ServiceProvider(module);
  }
}
