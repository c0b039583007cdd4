/*
 * Builds UserModel objects from a single repository-manager provider, which is resolved when get()
 * runs.
 */
package com.dorrarix.liandu.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class UserModelFactory implements Factory<UserModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public UserModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Calls the provider on every invocation and wraps its value in a new UserModel. No instance is
   * cached.
   */
  @Override
  public UserModel get() {
    return new UserModel(repositoryManagerProvider.get());
  }

  /**
   * Static form of the constructor. It stores the provider without calling it.
   */
  public static UserModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UserModelFactory(repositoryManagerProvider);
  }
}
