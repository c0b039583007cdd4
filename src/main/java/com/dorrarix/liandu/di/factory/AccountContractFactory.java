/*
 * Adapts a provider of AccountModel into a UserApi factory, routing each model through
 * AccountModule.bindModel, which hands back the same object.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.UserApi;
import com.dorrarix.liandu.mvp.model.AccountModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a UserApi. Each get() pulls a AccountModel from the provider and returns it as the
 * interface.
 */
public final class AccountContractFactory implements Factory<UserApi> {
  private final AccountModule module;

  private final Provider<AccountModel> modelProvider;

  public AccountContractFactory(AccountModule module, Provider<AccountModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserApi get() {
    // Nothing is cached here, so each get() asks modelProvider again. A null from bindModel throws
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AccountContractFactory create(AccountModule module,
      Provider<AccountModel> modelProvider) {
    return new AccountContractFactory(module, modelProvider);
  }
}
