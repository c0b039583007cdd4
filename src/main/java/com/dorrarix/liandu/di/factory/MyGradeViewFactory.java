/*
 * Supplies the GradeListView held by a MyGradeModule, reading it through getView on every get
 * instead of copying it at construction.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.GradeListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyGradeViewFactory implements Factory<GradeListView> {
  private final MyGradeModule module;

  public MyGradeViewFactory(MyGradeModule module) {
    this.module = module;
  }

  @Override
  public GradeListView get() {
    // Returns the GradeListView passed to MyGradeModule's constructor; null throws NullPointerException.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; the module is not checked for null until get.
   */
  public static MyGradeViewFactory create(MyGradeModule module) {
    return new MyGradeViewFactory(module);
  }
}
