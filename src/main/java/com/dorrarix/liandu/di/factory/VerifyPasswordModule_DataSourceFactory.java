/*
 * Binds SaveApi to a VerifyPasswordModel. Each get() asks the provider for a model and passes it
 * through VerifyPasswordModule.bindModel, which returns it unchanged under the interface type,
 * then null-checks it. The factory keeps only the module and provider, so repeated calls share an
 * instance only if the provider does.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.SaveApi;
import com.dorrarix.liandu.mvp.model.VerifyPasswordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a SaveApi. Each get() pulls a VerifyPasswordModel from the provider and returns it as the
 * interface.
 */
public final class VerifyPasswordModule_DataSourceFactory implements Factory<SaveApi> {
  private final VerifyPasswordModule module;

  private final Provider<VerifyPasswordModel> modelProvider;

  public VerifyPasswordModule_DataSourceFactory(VerifyPasswordModule module, Provider<VerifyPasswordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SaveApi get() {
    // A null from the provider throws NullPointerException here.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VerifyPasswordModule_DataSourceFactory create(VerifyPasswordModule module,
      Provider<VerifyPasswordModel> modelProvider) {
    return new VerifyPasswordModule_DataSourceFactory(module, modelProvider);
  }
}
