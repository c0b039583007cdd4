/*
 * Turns a provider of AccountEditNicknameModel into a PasswordApi factory. The module's bindModel
 * returns its argument unchanged, so the PasswordApi handed out is the model object itself.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.PasswordApi;
import com.dorrarix.liandu.mvp.model.AccountEditNicknameModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a PasswordApi. Each get() pulls a AccountEditNicknameModel from the provider and returns it as the
 * interface.
 */
public final class AccountEditNicknameModelBindingFactory implements Factory<PasswordApi> {
  private final AccountEditNicknameModule module;

  private final Provider<AccountEditNicknameModel> modelProvider;

  public AccountEditNicknameModelBindingFactory(AccountEditNicknameModule module, Provider<AccountEditNicknameModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PasswordApi get() {
    // Each call delegates to modelProvider, so whether the model is shared depends on that
    // provider, not on this factory. A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AccountEditNicknameModelBindingFactory create(AccountEditNicknameModule module,
      Provider<AccountEditNicknameModel> modelProvider) {
    return new AccountEditNicknameModelBindingFactory(module, modelProvider);
  }
}
