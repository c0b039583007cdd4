/*
 * Creates RegisterAndEditModel instances from three providers kept since construction, for the
 * repository manager, Gson and the Application, which are resolved per request.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class RegisterAndEditModelFactory implements Factory<RegisterAndEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RegisterAndEditModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Resolves the repository manager, Gson and Application providers on every call and passes the
   * values in that order to a new RegisterAndEditModel. Nothing is cached.
   */
  @Override
  public RegisterAndEditModel get() {
    return new RegisterAndEditModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static equivalent of the constructor. The providers are stored, not called.
   */
  public static RegisterAndEditModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new RegisterAndEditModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
