/*
 * Each get() makes a fresh provider call, so whether callers share one SearchModel is decided by
 * the provider, not here. This factory keeps only the module and provider it was built with.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.SearchApi;
import com.dorrarix.liandu.mvp.model.SearchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies SearchApi by passing a SearchModel from the provider through SearchModule.bindModel.
 */
public final class SearchContractFactory implements Factory<SearchApi> {
  private final SearchModule module;

  private final Provider<SearchModel> modelProvider;

  public SearchContractFactory(SearchModule module, Provider<SearchModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchApi get() {
    // checkNotNull throws NullPointerException with this message if the provider or bindModel
    // yields null.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchContractFactory create(SearchModule module, Provider<SearchModel> modelProvider) {
    return new SearchContractFactory(module, modelProvider);
  }
}
