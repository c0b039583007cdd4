/*
 * Supplies GradeCommentsApi by pulling a GradeListModel from the provider and handing it to
 * GradeListModule.bindModel, whose result must be non-null to be injected.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.GradeCommentsApi;
import com.dorrarix.liandu.mvp.model.GradeListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GradeListModule_DataSourceFactory implements Factory<GradeCommentsApi> {
  private final GradeListModule module;

  /**
   * Called once per get, so each injection of GradeCommentsApi triggers a fresh provider request;
   * no result is kept in this factory.
   */
  private final Provider<GradeListModel> modelProvider;

  public GradeListModule_DataSourceFactory(GradeListModule module,
      Provider<GradeListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GradeCommentsApi get() {
    // Asks the provider for a GradeListModel on every call; a null result from the module throws
    // NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; both arguments are stored unchecked and first used
   * inside get.
   */
  public static GradeListModule_DataSourceFactory create(GradeListModule module,
      Provider<GradeListModel> modelProvider) {
    return new GradeListModule_DataSourceFactory(module, modelProvider);
  }
}
