/*
 * Creates GradeListModel objects for injection from three providers: repository manager, Gson and
 * Application. Because get() always calls the constructor, two calls yield distinct models even
 * when the providers hand back shared dependencies.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Builds a new GradeListModel on every get(). The factory holds only the providers and caches no
 * instance.
 */
public final class GradeListModelFactory implements Factory<GradeListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GradeListModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GradeListModel get() {
    // Arguments are evaluated left to right, so the repository manager provider is queried first,
    // then Gson, then Application. If one throws, later providers are not called.
    return new GradeListModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static GradeListModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new GradeListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
