/*
 * Supplies the GradeProjectView stored in a GradeProjectModule; since GradeProjectModule.getView
 * returns its field as given, a module built with a null view makes each get call throw.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.GradeProjectView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GradeProjectModule_ServiceFactory implements Factory<GradeProjectView> {
  private final GradeProjectModule module;

  public GradeProjectModule_ServiceFactory(GradeProjectModule module) {
    this.module = module;
  }

  @Override
  public GradeProjectView get() {
    // Returns the GradeProjectView passed to GradeProjectModule's constructor; null throws NullPointerException.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * New factory per call; the module is only stored here and read in get.
   */
  public static GradeProjectModule_ServiceFactory create(GradeProjectModule module) {
    return new GradeProjectModule_ServiceFactory(module);
  }
}
