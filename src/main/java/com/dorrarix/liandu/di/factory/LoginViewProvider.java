/*
 * Makes the LoginView2 stored in LoginModule injectable. get() reads module.getView() on each call
 * and throws NullPointerException if the module was constructed with a null view.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.LoginView2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginViewProvider implements Factory<LoginView2> {
  private final LoginModule module;

  public LoginViewProvider(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginView2 get() {
    LoginView2 provided = module.getView();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static LoginViewProvider create(LoginModule module) {
    return new LoginViewProvider(module);
  }
}
