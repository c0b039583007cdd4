/*
 * Supplies FallbackView by calling ProjectFeedbackModule.getView on each get; the factory stores
 * only the module reference and keeps no copy of the view.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.FallbackView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProjectFeedbackViewProviderFactory implements Factory<FallbackView> {
  private final ProjectFeedbackModule module;

  public ProjectFeedbackViewProviderFactory(ProjectFeedbackModule module) {
    this.module = module;
  }

  @Override
  public FallbackView get() {
    // Returns the FallbackView passed to ProjectFeedbackModule's constructor; null throws NullPointerException.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, building a new factory per call without checking the
   * module.
   */
  public static ProjectFeedbackViewProviderFactory create(ProjectFeedbackModule module) {
    return new ProjectFeedbackViewProviderFactory(module);
  }
}
