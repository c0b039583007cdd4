/*
 * Returns the PermissionView that WelcomeModule stored at construction. Each get() yields that
 * same object, since the module holds one view reference.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.PermissionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the PermissionView held by WelcomeModule on each get().
 */
public final class WelcomeModule_ServiceFactory implements Factory<PermissionView> {
  private final WelcomeModule module;

  public WelcomeModule_ServiceFactory(WelcomeModule module) {
    this.module = module;
  }

  @Override
  public PermissionView get() {
    // A null stored view makes this throw NullPointerException with the message.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WelcomeModule_ServiceFactory create(WelcomeModule module) {
    return new WelcomeModule_ServiceFactory(module);
  }
}
