/*
 * Supplies a SearchModel2 by taking a MyAttentionModel from its provider and routing it through
 * the module's bindModel, which gives back that same object typed as the interface.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.mvp.model.MyAttentionModel;
import com.dorrarix.liandu.contract.SearchModel2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MyAttentionModelBindingFactory implements Factory<SearchModel2> {
  private final MyAttentionModule module;

  private final Provider<MyAttentionModel> modelProvider;

  public MyAttentionModelBindingFactory(MyAttentionModule module,
      Provider<MyAttentionModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchModel2 get() {
    // A model is requested from the provider on each get, so sharing follows that provider's
    // scope. A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyAttentionModelBindingFactory create(MyAttentionModule module,
      Provider<MyAttentionModel> modelProvider) {
    return new MyAttentionModelBindingFactory(module, modelProvider);
  }
}
