/*
 * Makes the NicknameView stored in an AccountEditNicknameModule injectable, returning the same
 * view object on every get().
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.NicknameView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the NicknameView held by AccountEditNicknameModule on each get().
 */
public final class AccountEditNicknameViewFactory implements Factory<NicknameView> {
  private final AccountEditNicknameModule module;

  public AccountEditNicknameViewFactory(AccountEditNicknameModule module) {
    this.module = module;
  }

  @Override
  public NicknameView get() {
    // The view is the module's constructor argument. If that was null, this throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AccountEditNicknameViewFactory create(AccountEditNicknameModule module) {
    return new AccountEditNicknameViewFactory(module);
  }
}
