/*
 * Supplies RxPermissions by calling RecyclerModule.createPermissions on each get(). Every call
 * therefore builds a new instance tied to the activity returned by the module's view. A null
 * result makes Preconditions.checkNotNull throw NullPointerException.
 */
package com.dorrarix.liandu.di.factory;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PermissionsFactory implements Factory<RxPermissions> {
  private final RecyclerModule module;

  public PermissionsFactory(RecyclerModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    RxPermissions provided = module.createPermissions();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static PermissionsFactory create(RecyclerModule module) {
    return new PermissionsFactory(module);
  }
}
