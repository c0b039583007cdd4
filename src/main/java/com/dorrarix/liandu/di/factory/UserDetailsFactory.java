/*
 * Supplies UserDetailsApi. Every get() pulls a UserDetailsModel from the provider and passes it to
 * UserDetailsModule.provideUserDetails, which returns the same object typed as the interface. A
 * null result is rejected by Preconditions.checkNotNull with NullPointerException rather than
 * injected. create() mirrors the constructor.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.UserDetailsApi;
import com.dorrarix.liandu.mvp.model.UserDetailsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDetailsFactory implements Factory<UserDetailsApi> {
  private final UserDetailsModule module;
  private final Provider<UserDetailsModel> modelProvider;

  public UserDetailsFactory(UserDetailsModule module, Provider<UserDetailsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserDetailsApi get() {
    UserDetailsApi provided = module.provideUserDetails(modelProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static UserDetailsFactory create(UserDetailsModule module, Provider<UserDetailsModel> modelProvider) {
    return new UserDetailsFactory(module, modelProvider);
  }
}
