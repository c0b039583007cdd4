/*
 * Supplies the HomeApi binding from a WelcomeModel. get() draws a model from the provider and
 * hands it to WelcomeModule.bindModel, which returns the same object as HomeApi, then null-checks
 * it. No instance is cached here.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.HomeApi;
import com.dorrarix.liandu.mvp.model.WelcomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a HomeApi. Each get() pulls a WelcomeModel from the provider and returns it as the
 * interface.
 */
public final class WelcomeModule_DataSourceFactory implements Factory<HomeApi> {
  private final WelcomeModule module;

  private final Provider<WelcomeModel> modelProvider;

  public WelcomeModule_DataSourceFactory(WelcomeModule module, Provider<WelcomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeApi get() {
    // A null model makes checkNotNull throw NullPointerException with this message.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WelcomeModule_DataSourceFactory create(WelcomeModule module,
      Provider<WelcomeModel> modelProvider) {
    return new WelcomeModule_DataSourceFactory(module, modelProvider);
  }
}
