/*
 * Creates UserDetailsModel objects on demand from providers of the repository manager, Gson and
 * the Application. The providers are resolved lazily inside get().
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class UserDetailsModelFactory implements Factory<UserDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public UserDetailsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Asks each provider for a value, in the order repository manager, Gson, Application, and passes
   * the three to a new UserDetailsModel. A distinct object is returned on every call.
   */
  @Override
  public UserDetailsModel get() {
    return new UserDetailsModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static shortcut for the constructor. No provider is resolved here.
   */
  public static UserDetailsModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new UserDetailsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
