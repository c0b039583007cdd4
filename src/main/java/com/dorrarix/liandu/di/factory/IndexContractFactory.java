/*
 * Turns an IndexModel from a provider into the CategoryModel2 dependency; IndexModule.bindModel
 * returns the model itself, so get amounts to one provider call plus a non-null check.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.CategoryModel2;
import com.dorrarix.liandu.mvp.model.IndexModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies CategoryModel2 by passing a IndexModel from the provider through IndexModule.bindModel.
 */
public final class IndexContractFactory implements Factory<CategoryModel2> {
  private final IndexModule module;

  private final Provider<IndexModel> modelProvider;

  public IndexContractFactory(IndexModule module, Provider<IndexModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CategoryModel2 get() {
    // For example, a provider returning null reaches the check unchanged and makes get throw
    // NullPointerException with the @Provides message instead of injecting null.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; arguments are not checked.
   */
  public static IndexContractFactory create(IndexModule module, Provider<IndexModel> modelProvider) {
    return new IndexContractFactory(module, modelProvider);
  }
}
