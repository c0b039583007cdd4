/*
 * Supplies the ProjectDetailView that a ProjectDetailsModule returns from getView. The null check
 * makes get throw NullPointerException rather than return null, so a module built with a null view
 * fails when it is injected.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.ProjectDetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideProjectDetailViewFactory implements Factory<ProjectDetailView> {
  private final ProjectDetailsModule module;

  public ProvideProjectDetailViewFactory(ProjectDetailsModule module) {
    this.module = module;
  }

  @Override
  public ProjectDetailView get() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideProjectDetailViewFactory create(ProjectDetailsModule module) {
    return new ProvideProjectDetailViewFactory(module);
  }
}
