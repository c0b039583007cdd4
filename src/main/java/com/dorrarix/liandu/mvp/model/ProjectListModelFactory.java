/*
 * Hands out ProjectListModel objects built from a repository manager, a Gson instance and the
 * Application, each obtained through a stored provider.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class ProjectListModelFactory implements Factory<ProjectListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ProjectListModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Fetches one value from each provider, in the order repository manager, Gson, Application, and
   * builds a new ProjectListModel. Every call returns a separate instance.
   */
  @Override
  public ProjectListModel get() {
    return new ProjectListModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static counterpart of new. The providers are only kept here for later use by get().
   */
  public static ProjectListModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ProjectListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
