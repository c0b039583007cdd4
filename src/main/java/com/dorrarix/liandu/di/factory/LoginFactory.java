/*
 * Supplies LoginModel2. Every get() obtains a LoginModel from the provider and passes it to
 * LoginModule.provideLogin, which returns that object typed as the interface. If the result is
 * null, Preconditions.checkNotNull throws NullPointerException carrying the @Provides message.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.LoginModel2;
import com.dorrarix.liandu.mvp.model.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginFactory implements Factory<LoginModel2> {
  private final LoginModule module;
  private final Provider<LoginModel> modelProvider;

  public LoginFactory(LoginModule module, Provider<LoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginModel2 get() {
    LoginModel2 provided = module.provideLogin(modelProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static LoginFactory create(LoginModule module, Provider<LoginModel> modelProvider) {
    return new LoginFactory(module, modelProvider);
  }
}
