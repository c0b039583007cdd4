/*
 * Supplies an AvatarApi by taking an AccountDetailsModel from its provider and passing it to the
 * module's bindModel, which hands back the same object typed as the interface.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.mvp.model.AccountDetailsModel;
import com.dorrarix.liandu.contract.AvatarApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountDetailsModelBindingFactory implements Factory<AvatarApi> {
  private final AccountDetailsModule module;

  private final Provider<AccountDetailsModel> modelProvider;

  public AccountDetailsModelBindingFactory(AccountDetailsModule module,
      Provider<AccountDetailsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AvatarApi get() {
    // Each call asks the provider again, so whether the model is shared depends on that provider.
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AccountDetailsModelBindingFactory create(AccountDetailsModule module,
      Provider<AccountDetailsModel> modelProvider) {
    return new AccountDetailsModelBindingFactory(module, modelProvider);
  }
}
