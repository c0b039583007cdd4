/*
 * Supplies a UserListApi by taking a UserModel from the injected provider and passing it to the
 * module's provideUserModel. The value that method returns is what callers receive.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.mvp.model.UserModel;
import com.dorrarix.liandu.contract.UserListApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserModelBindingFactory implements Factory<UserListApi> {
  private final RecyclerModule module;

  private final Provider<UserModel> modelProvider;

  public UserModelBindingFactory(RecyclerModule module,
      Provider<UserModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserListApi get() {
    // The model is fetched before provideUserModel runs, once per get, so sharing depends on the
    // provider. A null from provideUserModel throws NullPointerException.
    return Preconditions.checkNotNull(module.provideUserModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserModelBindingFactory create(RecyclerModule module,
      Provider<UserModel> modelProvider) {
    return new UserModelBindingFactory(module, modelProvider);
  }
}
