/*
 * Supplies the ProfileEditView that a VerifyMailModule returns from getView. Because of the null
 * check, get throws NullPointerException instead of returning null, so a module given a null view
 * fails at injection time.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.ProfileEditView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideProfileEditViewFactory implements Factory<ProfileEditView> {
  private final VerifyMailModule module;

  public ProvideProfileEditViewFactory(VerifyMailModule module) {
    this.module = module;
  }

  @Override
  public ProfileEditView get() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideProfileEditViewFactory create(VerifyMailModule module) {
    return new ProvideProfileEditViewFactory(module);
  }
}
