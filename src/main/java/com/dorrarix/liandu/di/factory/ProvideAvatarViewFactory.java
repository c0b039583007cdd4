/*
 * Supplies the AvatarView held by an AccountDetailsModule through its getView. A null view makes
 * get throw NullPointerException, so a module built with null fails when the view is injected.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.AvatarView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAvatarViewFactory implements Factory<AvatarView> {
  private final AccountDetailsModule module;

  public ProvideAvatarViewFactory(AccountDetailsModule module) {
    this.module = module;
  }

  @Override
  public AvatarView get() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideAvatarViewFactory create(AccountDetailsModule module) {
    return new ProvideAvatarViewFactory(module);
  }
}
