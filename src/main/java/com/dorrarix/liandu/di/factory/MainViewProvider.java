/*
 * Exposes the VersionView2 held by MainModule as an injectable binding. Each get() reads
 * module.getView() and throws NullPointerException when the stored view is null.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.VersionView2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainViewProvider implements Factory<VersionView2> {
  private final MainModule module;

  public MainViewProvider(MainModule module) {
    this.module = module;
  }

  @Override
  public VersionView2 get() {
    VersionView2 provided = module.getView();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static MainViewProvider create(MainModule module) {
    return new MainViewProvider(module);
  }
}
