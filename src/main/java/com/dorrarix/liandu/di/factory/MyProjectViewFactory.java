/*
 * Supplies the ListViewBase held by a MyProjectModule, reading it through getView on every get
 * instead of copying it at construction.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.ListViewBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyProjectViewFactory implements Factory<ListViewBase> {
  private final MyProjectModule module;

  public MyProjectViewFactory(MyProjectModule module) {
    this.module = module;
  }

  @Override
  public ListViewBase get() {
    // Returns the ListViewBase passed to MyProjectModule's constructor; null throws NullPointerException.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; a null module is stored as is and fails only at get.
   */
  public static MyProjectViewFactory create(MyProjectModule module) {
    return new MyProjectViewFactory(module);
  }
}
