/*
 * Constructs IndexItemModel objects for injection from three providers: repository manager, Gson
 * and Application. Each get() calls the constructor, so every call returns a distinct model even
 * when its dependencies are shared.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Builds a new IndexItemModel on every get() from the repository manager, Gson and Application.
 */
public final class IndexItemModelFactory implements Factory<IndexItemModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public IndexItemModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IndexItemModel get() {
    // The providers are queried on each call in argument order: repository manager, Gson, then
    // Application. A throwing provider prevents the later ones from being called.
    return new IndexItemModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static IndexItemModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new IndexItemModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
