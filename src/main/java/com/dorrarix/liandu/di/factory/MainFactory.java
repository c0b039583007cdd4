/*
 * Supplies AccountModel2 by taking a MainModel from the provider on each get(). It passes the
 * model to MainModule.provideMain, which returns the same object as the interface. A null result
 * is rejected by Preconditions.checkNotNull with NullPointerException.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.AccountModel2;
import com.dorrarix.liandu.mvp.model.MainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainFactory implements Factory<AccountModel2> {
  private final MainModule module;
  private final Provider<MainModel> modelProvider;

  public MainFactory(MainModule module, Provider<MainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AccountModel2 get() {
    AccountModel2 provided = module.provideMain(modelProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static MainFactory create(MainModule module, Provider<MainModel> modelProvider) {
    return new MainFactory(module, modelProvider);
  }
}
