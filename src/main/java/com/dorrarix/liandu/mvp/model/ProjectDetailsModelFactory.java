/*
 * Creates ProjectDetailsModel objects from three injected providers: the repository manager, Gson
 * and the Application. None of them is resolved until a model is requested.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class ProjectDetailsModelFactory implements Factory<ProjectDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ProjectDetailsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Calls get() on the repository manager, Gson and Application providers, left to right, and
   * constructs a fresh ProjectDetailsModel from the results. No model is reused across calls.
   */
  @Override
  public ProjectDetailsModel get() {
    return new ProjectDetailsModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Equivalent to the constructor in static form. The given providers are stored unchanged.
   */
  public static ProjectDetailsModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ProjectDetailsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
