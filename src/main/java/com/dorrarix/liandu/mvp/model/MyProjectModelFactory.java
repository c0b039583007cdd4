/*
 * Produces MyProjectModel instances for injection. Three providers are fixed at construction, and
 * every get() pulls a fresh value from each before calling the model's constructor. Whether two
 * models share a repository manager, Gson or Application therefore depends only on those
 * providers.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Builds a new MyProjectModel on every get(). The factory holds only the providers and caches no
 * instance.
 */
public final class MyProjectModelFactory implements Factory<MyProjectModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MyProjectModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Arguments are read left to right; a throwing provider leaves the later ones uncalled and
   * returns no model.
   */
  @Override
  public MyProjectModel get() {
    return new MyProjectModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static counterpart of the constructor, same argument order, new factory per call.
   */
  public static MyProjectModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new MyProjectModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
