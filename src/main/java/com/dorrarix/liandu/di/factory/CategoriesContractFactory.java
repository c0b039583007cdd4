/*
 * Turns a provider of CategoriesModel into a CarouselModel factory. CategoriesModule.bindModel
 * returns the model itself, so the CarouselModel handed out is the same object.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.CarouselModel;
import com.dorrarix.liandu.mvp.model.CategoriesModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies CarouselModel by passing a CategoriesModel from the provider through CategoriesModule.bindModel.
 */
public final class CategoriesContractFactory implements Factory<CarouselModel> {
  private final CategoriesModule module;

  private final Provider<CategoriesModel> modelProvider;

  public CategoriesContractFactory(CategoriesModule module, Provider<CategoriesModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CarouselModel get() {
    // The provider is asked on every get(), so a single shared model needs a caching provider. A
    // null from bindModel throws NullPointerException.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CategoriesContractFactory create(CategoriesModule module, Provider<CategoriesModel> modelProvider) {
    return new CategoriesContractFactory(module, modelProvider);
  }
}
