/*
 * Supplies a SubscribeModel by fetching an AccountEditCompanyModel from the injected provider and
 * routing it through the module's bindModel, which returns that same instance widened to the
 * interface.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.mvp.model.AccountEditCompanyModel;
import com.dorrarix.liandu.contract.SubscribeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountEditCompanyModelBindingFactory implements Factory<SubscribeModel> {
  private final AccountEditCompanyModule module;

  private final Provider<AccountEditCompanyModel> modelProvider;

  public AccountEditCompanyModelBindingFactory(AccountEditCompanyModule module,
      Provider<AccountEditCompanyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SubscribeModel get() {
    // The provider is queried on every get, so a new or shared model comes back depending on its
    // scope. A null from bindModel throws NullPointerException here.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AccountEditCompanyModelBindingFactory create(AccountEditCompanyModule module,
      Provider<AccountEditCompanyModel> modelProvider) {
    return new AccountEditCompanyModelBindingFactory(module, modelProvider);
  }
}
