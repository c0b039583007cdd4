/*
 * Creates CommentModel instances from three stored providers. The providers are resolved only when
 * get() runs, not when the factory is built.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class CommentModelFactory implements Factory<CommentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CommentModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Builds a fresh CommentModel each time it is called. The repository manager, Gson and
   * Application values are fetched in that order, and a failure in any provider stops
   * construction.
   */
  @Override
  public CommentModel get() {
    return new CommentModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static factory method that does exactly what the constructor does, storing the three providers
   * unchanged.
   */
  public static CommentModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new CommentModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
