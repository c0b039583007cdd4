/*
 * Feeds the VersionApi binding: get() takes a SettingModel from the provider and widens it through
 * SettingModule.bindModel, which returns the same object. The factory holds no instance, so
 * sharing depends on the provider.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.VersionApi;
import com.dorrarix.liandu.mvp.model.SettingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a VersionApi. Each get() pulls a SettingModel from the provider and returns it as the
 * interface.
 */
public final class SettingContractFactory implements Factory<VersionApi> {
  private final SettingModule module;

  private final Provider<SettingModel> modelProvider;

  public SettingContractFactory(SettingModule module, Provider<SettingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VersionApi get() {
    // A null model makes checkNotNull throw NullPointerException with this message.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingContractFactory create(SettingModule module,
      Provider<SettingModel> modelProvider) {
    return new SettingContractFactory(module, modelProvider);
  }
}
