/*
 * Turns a provider of CollectModel into a CollectionApi factory. CollectModule.bindModel returns
 * its argument, so the value handed out is the model object itself.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.CollectionApi;
import com.dorrarix.liandu.mvp.model.CollectModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies CollectionApi by passing a CollectModel from the provider through CollectModule.bindModel.
 */
public final class CollectModelBindingFactory implements Factory<CollectionApi> {
  private final CollectModule module;

  private final Provider<CollectModel> modelProvider;

  public CollectModelBindingFactory(CollectModule module, Provider<CollectModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CollectionApi get() {
    // Nothing is stored between calls. Each get() asks modelProvider again, and a null from
    // bindModel throws NullPointerException.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CollectModelBindingFactory create(CollectModule module, Provider<CollectModel> modelProvider) {
    return new CollectModelBindingFactory(module, modelProvider);
  }
}
