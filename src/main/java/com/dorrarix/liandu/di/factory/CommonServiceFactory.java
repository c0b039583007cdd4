/*
 * Makes the BaseView held by a RegisterAndEditModule injectable. Each get() asks the module's
 * getView for it.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.BaseView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the BaseView held by RegisterAndEditModule on each get().
 */
public final class CommonServiceFactory implements Factory<BaseView> {
  private final RegisterAndEditModule module;

  public CommonServiceFactory(RegisterAndEditModule module) {
    this.module = module;
  }

  @Override
  public BaseView get() {
    // A null view from the module throws NullPointerException rather than being injected.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonServiceFactory create(RegisterAndEditModule module) {
    return new CommonServiceFactory(module);
  }
}
