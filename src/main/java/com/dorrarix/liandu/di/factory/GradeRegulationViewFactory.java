/*
 * Supplies the NewsView held by a GradeRegulationModule, reading it through getView on each get
 * call so the module stays the only holder of the view reference.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.NewsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GradeRegulationViewFactory implements Factory<NewsView> {
  private final GradeRegulationModule module;

  public GradeRegulationViewFactory(GradeRegulationModule module) {
    this.module = module;
  }

  @Override
  public NewsView get() {
    // Returns the NewsView passed to GradeRegulationModule's constructor; null throws NullPointerException.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory per call, with no argument checks.
   */
  public static GradeRegulationViewFactory create(GradeRegulationModule module) {
    return new GradeRegulationViewFactory(module);
  }
}
