/*
 * Turns a provider of AccountEditSelfIntroModel into a FeedbackApi factory.
 * AccountEditSelfIntroModule.bindModel returns the model unchanged, so callers receive the model
 * object typed as FeedbackApi.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.FeedbackApi;
import com.dorrarix.liandu.mvp.model.AccountEditSelfIntroModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a FeedbackApi. Each get() pulls a AccountEditSelfIntroModel from the provider and returns it as the
 * interface.
 */
public final class AccountEditSelfIntroModelFactory implements Factory<FeedbackApi> {
  private final AccountEditSelfIntroModule module;

  private final Provider<AccountEditSelfIntroModel> modelProvider;

  public AccountEditSelfIntroModelFactory(AccountEditSelfIntroModule module, Provider<AccountEditSelfIntroModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FeedbackApi get() {
    // The model provider is asked on every call, so sharing one model needs a caching provider
    // such as DoubleCheck. A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AccountEditSelfIntroModelFactory create(AccountEditSelfIntroModule module,
      Provider<AccountEditSelfIntroModel> modelProvider) {
    return new AccountEditSelfIntroModelFactory(module, modelProvider);
  }
}
