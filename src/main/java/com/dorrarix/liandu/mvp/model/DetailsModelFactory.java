/*
 * Produces DetailsModel objects from providers of a repository manager, a Gson instance and the
 * Application. The constructor only stores the providers, and each get() call consumes them.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class DetailsModelFactory implements Factory<DetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DetailsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Asks each provider for its current value and hands all three to a new DetailsModel. The
   * returned model is never reused between calls.
   */
  @Override
  public DetailsModel get() {
    return new DetailsModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Equivalent to the constructor and kept static, so callers can obtain the factory without
   * writing new.
   */
  public static DetailsModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new DetailsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
