/*
 * Turns a MyNewsModel from a provider into the MyNewsApi dependency; MyNewsModule.bindModel
 * returns the model itself, so get is one provider call followed by a non-null check.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.MyNewsApi;
import com.dorrarix.liandu.mvp.model.MyNewsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies MyNewsApi by passing a MyNewsModel from the provider through MyNewsModule.bindModel.
 */
public final class MyNewsContractFactory implements Factory<MyNewsApi> {
  private final MyNewsModule module;

  private final Provider<MyNewsModel> modelProvider;

  public MyNewsContractFactory(MyNewsModule module, Provider<MyNewsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyNewsApi get() {
    // A null from the provider passes through bindModel unchanged and throws NullPointerException
    // with the @Provides message; otherwise the provider's object is returned as is.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyNewsContractFactory create(MyNewsModule module, Provider<MyNewsModel> modelProvider) {
    return new MyNewsContractFactory(module, modelProvider);
  }
}
