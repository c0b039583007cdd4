/*
 * Makes the SelfIntroView stored in an AccountEditSelfIntroModule injectable. Every get() returns
 * that same view object.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.SelfIntroView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SelfIntroView held by AccountEditSelfIntroModule on each get().
 */
public final class AccountEditSelfIntroViewFactory implements Factory<SelfIntroView> {
  private final AccountEditSelfIntroModule module;

  public AccountEditSelfIntroViewFactory(AccountEditSelfIntroModule module) {
    this.module = module;
  }

  @Override
  public SelfIntroView get() {
    // A view passed to the module as null fails here with NullPointerException, not when the
    // module is constructed.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AccountEditSelfIntroViewFactory create(AccountEditSelfIntroModule module) {
    return new AccountEditSelfIntroViewFactory(module);
  }
}
