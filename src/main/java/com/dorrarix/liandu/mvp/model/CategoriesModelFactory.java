/*
 * Constructs CategoriesModel instances for injection, keeping three providers: repository manager,
 * Gson and Application. Each get() builds a new model, so two calls give two distinct objects even
 * when the providers return shared dependencies.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Builds a new CategoriesModel on every get() from the repository manager, Gson and Application.
 */
public final class CategoriesModelFactory implements Factory<CategoriesModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CategoriesModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CategoriesModel get() {
    // Providers are read on every call in argument order: repository manager, Gson, then
    // Application. A provider that throws stops construction before later providers are queried.
    return new CategoriesModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static CategoriesModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new CategoriesModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
