/*
 * Creates IndexModel instances from three providers: repository manager, Gson and Application.
 * get() builds a fresh model each time, so two calls never return the same object, though they may
 * share dependencies.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Builds a new IndexModel on every get() from the repository manager, Gson and Application.
 */
public final class IndexModelFactory implements Factory<IndexModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public IndexModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IndexModel get() {
    // Arguments are evaluated left to right: repository manager, then Gson, then Application. An
    // exception from one provider skips the rest and builds no model.
    return new IndexModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static IndexModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new IndexModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
