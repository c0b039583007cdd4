/*
 * Serves the VersionView that SettingModule stored at construction. Every get() returns that one
 * object, because the module keeps a single view reference.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.VersionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the VersionView held by SettingModule on each get().
 */
public final class SettingViewFactory implements Factory<VersionView> {
  private final SettingModule module;

  public SettingViewFactory(SettingModule module) {
    this.module = module;
  }

  @Override
  public VersionView get() {
    // Throws NullPointerException with this message when the module holds a null view.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingViewFactory create(SettingModule module) {
    return new SettingViewFactory(module);
  }
}
