/*
 * Makes the SubscribeView held by UserDetailsModule injectable. get() reads module.getView() on
 * every call. If the module was constructed with a null view, it throws NullPointerException
 * instead of passing null to the injection site.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.SubscribeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserDetailsViewProvider implements Factory<SubscribeView> {
  private final UserDetailsModule module;

  public UserDetailsViewProvider(UserDetailsModule module) {
    this.module = module;
  }

  @Override
  public SubscribeView get() {
    SubscribeView provided = module.getView();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static UserDetailsViewProvider create(UserDetailsModule module) {
    return new UserDetailsViewProvider(module);
  }
}
