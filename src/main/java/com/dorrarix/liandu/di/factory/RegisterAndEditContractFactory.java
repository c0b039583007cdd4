/*
 * Turns a RegisterAndEditModel into the PlaceholderModel binding. get() draws a model from the
 * provider, passes it through the module's bindModel and null-checks the result. The module and
 * provider are fixed at construction and shared by every call.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.PlaceholderModel;
import com.dorrarix.liandu.mvp.model.RegisterAndEditModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a PlaceholderModel. Each get() pulls a RegisterAndEditModel from the provider and returns it as the
 * interface.
 */
public final class RegisterAndEditContractFactory implements Factory<PlaceholderModel> {
  private final RegisterAndEditModule module;

  private final Provider<RegisterAndEditModel> modelProvider;

  public RegisterAndEditContractFactory(RegisterAndEditModule module, Provider<RegisterAndEditModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PlaceholderModel get() {
    // A null from the provider or from bindModel makes checkNotNull throw NullPointerException
    // with this message instead of returning null.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegisterAndEditContractFactory create(RegisterAndEditModule module,
      Provider<RegisterAndEditModel> modelProvider) {
    return new RegisterAndEditContractFactory(module, modelProvider);
  }
}
