/*
 * Supplies ProjectSaveApi by taking a GradeProjectModel from the provider and passing it through
 * GradeProjectModule.bindModel, which returns that same object, so the result is the provider's
 * model seen through its ProjectSaveApi type.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.ProjectSaveApi;
import com.dorrarix.liandu.mvp.model.GradeProjectModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GradeProjectModule_DataSourceFactory implements Factory<ProjectSaveApi> {
  private final GradeProjectModule module;

  /**
   * Queried on each get call; because bindModel returns its argument unchanged, the null check
   * fails only when this provider yields null.
   */
  private final Provider<GradeProjectModel> modelProvider;

  public GradeProjectModule_DataSourceFactory(GradeProjectModule module,
      Provider<GradeProjectModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ProjectSaveApi get() {
    // Asks the provider for a GradeProjectModel on every call; a null result from the module throws
    // NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; nothing is validated until get runs.
   */
  public static GradeProjectModule_DataSourceFactory create(GradeProjectModule module,
      Provider<GradeProjectModel> modelProvider) {
    return new GradeProjectModule_DataSourceFactory(module, modelProvider);
  }
}
