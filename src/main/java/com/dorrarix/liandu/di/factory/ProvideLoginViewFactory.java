/*
 * Supplies the LoginView held by an AccountEditCompanyModule through its getView. A null view
 * makes get throw NullPointerException, so the failure shows up at injection time instead of later
 * use.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.LoginView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLoginViewFactory implements Factory<LoginView> {
  private final AccountEditCompanyModule module;

  public ProvideLoginViewFactory(AccountEditCompanyModule module) {
    this.module = module;
  }

  @Override
  public LoginView get() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideLoginViewFactory create(AccountEditCompanyModule module) {
    return new ProvideLoginViewFactory(module);
  }
}
