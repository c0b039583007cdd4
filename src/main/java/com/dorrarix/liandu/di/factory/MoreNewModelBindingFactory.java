/*
 * Supplies a MoreNewsApi by fetching a MoreNewModel from the injected provider and passing it to
 * the module's bindModel, which returns the same instance typed as the interface.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.mvp.model.MoreNewModel;
import com.dorrarix.liandu.contract.MoreNewsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MoreNewModelBindingFactory implements Factory<MoreNewsApi> {
  private final MoreNewModule module;

  private final Provider<MoreNewModel> modelProvider;

  public MoreNewModelBindingFactory(MoreNewModule module,
      Provider<MoreNewModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MoreNewsApi get() {
    // The provider is queried on every call to get. A null returned by bindModel raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MoreNewModelBindingFactory create(MoreNewModule module,
      Provider<MoreNewModel> modelProvider) {
    return new MoreNewModelBindingFactory(module, modelProvider);
  }
}
