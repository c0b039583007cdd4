/*
 * Supplies GradeCommentView by calling GradeListModule.getView on every get; the factory stores
 * only the module and asks it again each time.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.GradeCommentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GradeListModule_ServiceFactory implements Factory<GradeCommentView> {
  private final GradeListModule module;

  public GradeListModule_ServiceFactory(GradeListModule module) {
    this.module = module;
  }

  @Override
  public GradeCommentView get() {
    // Returns the GradeCommentView passed to GradeListModule's constructor; null throws NullPointerException.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a new factory per call and holds no state beyond the module reference.
   */
  public static GradeListModule_ServiceFactory create(GradeListModule module) {
    return new GradeListModule_ServiceFactory(module);
  }
}
