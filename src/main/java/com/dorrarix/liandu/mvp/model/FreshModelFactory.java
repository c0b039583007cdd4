/*
 * Produces FreshModel instances from three stored providers: repository manager, Gson and
 * Application, each resolved inside get().
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class FreshModelFactory implements Factory<FreshModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public FreshModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Calls the three providers in argument order and builds a new FreshModel from their values. A
   * separate object is returned on each call.
   */
  @Override
  public FreshModel get() {
    return new FreshModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static equivalent of the constructor. No provider is called at this point.
   */
  public static FreshModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new FreshModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
