/*
 * Creates MySubscribeModel instances on demand. It keeps providers for the repository manager,
 * Gson and the Application and resolves them only in get().
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class MySubscribeModelFactory implements Factory<MySubscribeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MySubscribeModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call pulls a value from every provider and constructs a new MySubscribeModel from the
   * three values, so no two calls share a model.
   */
  @Override
  public MySubscribeModel get() {
    return new MySubscribeModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static shortcut for the constructor. The providers are stored, not yet invoked.
   */
  public static MySubscribeModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new MySubscribeModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
