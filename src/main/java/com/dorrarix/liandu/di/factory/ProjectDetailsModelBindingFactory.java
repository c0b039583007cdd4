/*
 * Supplies a ProjectDetailModel by pulling a ProjectDetailsModel from the injected provider and
 * handing it to the module's bindModel, which returns that identical instance typed as the
 * interface.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.mvp.model.ProjectDetailsModel;
import com.dorrarix.liandu.contract.ProjectDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProjectDetailsModelBindingFactory implements Factory<ProjectDetailModel> {
  private final ProjectDetailsModule module;

  private final Provider<ProjectDetailsModel> modelProvider;

  public ProjectDetailsModelBindingFactory(ProjectDetailsModule module,
      Provider<ProjectDetailsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ProjectDetailModel get() {
    // The provider is asked again on every get, so whether the model is shared depends on its
    // scope. A null from bindModel throws NullPointerException.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProjectDetailsModelBindingFactory create(ProjectDetailsModule module,
      Provider<ProjectDetailsModel> modelProvider) {
    return new ProjectDetailsModelBindingFactory(module, modelProvider);
  }
}
