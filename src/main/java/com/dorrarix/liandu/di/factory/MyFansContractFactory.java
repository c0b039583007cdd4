/*
 * Turns a MyFansModel from a provider into the FansApi dependency; MyFansModule.bindModel returns
 * the model itself, so get is one provider call followed by a non-null check.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.FansApi;
import com.dorrarix.liandu.mvp.model.MyFansModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies FansApi by passing a MyFansModel from the provider through MyFansModule.bindModel.
 */
public final class MyFansContractFactory implements Factory<FansApi> {
  private final MyFansModule module;

  private final Provider<MyFansModel> modelProvider;

  public MyFansContractFactory(MyFansModule module, Provider<MyFansModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FansApi get() {
    // A null from the provider reaches the check unchanged and throws NullPointerException with
    // the @Provides message; otherwise the provider's own object is returned.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyFansContractFactory create(MyFansModule module, Provider<MyFansModel> modelProvider) {
    return new MyFansContractFactory(module, modelProvider);
  }
}
