/*
 * Makes the RefreshView stored in an AccountModule injectable. Every get() returns that same view.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.RefreshView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the RefreshView held by AccountModule on each get().
 */
public final class AccountViewFactory implements Factory<RefreshView> {
  private final AccountModule module;

  public AccountViewFactory(AccountModule module) {
    this.module = module;
  }

  @Override
  public RefreshView get() {
    // A null view given to the module's constructor throws NullPointerException on each get().
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AccountViewFactory create(AccountModule module) {
    return new AccountViewFactory(module);
  }
}
