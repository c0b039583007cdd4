/*
 * Hands out VerifyMailModel instances. It stores providers for the repository manager, Gson and
 * the Application and resolves them when a model is requested.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class VerifyMailModelFactory implements Factory<VerifyMailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public VerifyMailModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Pulls a value from each of the three providers in argument order and constructs a fresh
   * VerifyMailModel. No two calls return the same object.
   */
  @Override
  public VerifyMailModel get() {
    return new VerifyMailModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static equivalent of the constructor. The providers are kept as given and not invoked.
   */
  public static VerifyMailModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new VerifyMailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
