/*
 * Supplies QueryModel by taking a GradeRegulationModel from the provider and passing it through
 * GradeRegulationModule.bindModel, which returns the same object retyped as QueryModel.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.QueryModel;
import com.dorrarix.liandu.mvp.model.GradeRegulationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GradeRegulationContractFactory implements Factory<QueryModel> {
  private final GradeRegulationModule module;

  /**
   * Asked again on every get; whether successive QueryModel results are the same instance depends
   * on this provider, since the factory caches nothing.
   */
  private final Provider<GradeRegulationModel> modelProvider;

  public GradeRegulationContractFactory(GradeRegulationModule module,
      Provider<GradeRegulationModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public QueryModel get() {
    // Asks the provider for a GradeRegulationModel on every call; a null result from the module throws
    // NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; null arguments pass through here and surface as a
   * NullPointerException at get.
   */
  public static GradeRegulationContractFactory create(GradeRegulationModule module,
      Provider<GradeRegulationModel> modelProvider) {
    return new GradeRegulationContractFactory(module, modelProvider);
  }
}
