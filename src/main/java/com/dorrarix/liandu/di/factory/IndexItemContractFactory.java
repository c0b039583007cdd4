/*
 * Turns an IndexItemModel from a provider into the NewsInfoModel dependency;
 * IndexItemModule.bindModel passes its argument straight back, so get returns the provider's
 * object under another type.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.NewsInfoModel;
import com.dorrarix.liandu.mvp.model.IndexItemModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies NewsInfoModel by passing a IndexItemModel from the provider through IndexItemModule.bindModel.
 */
public final class IndexItemContractFactory implements Factory<NewsInfoModel> {
  private final IndexItemModule module;

  private final Provider<IndexItemModel> modelProvider;

  public IndexItemContractFactory(IndexItemModule module, Provider<IndexItemModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NewsInfoModel get() {
    // Rejects a null result with NullPointerException carrying the @Provides message; with
    // bindModel returning its input, that happens exactly when modelProvider.get returns null.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IndexItemContractFactory create(IndexItemModule module, Provider<IndexItemModel> modelProvider) {
    // Static equivalent of the constructor; arguments are not checked here.
    return new IndexItemContractFactory(module, modelProvider);
  }
}
