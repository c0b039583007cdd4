/*
 * Supplies ProjectFeedbackModel instances. It holds providers for the repository manager, Gson and
 * the Application and consults them on each get().
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class ProjectFeedbackModelFactory implements Factory<ProjectFeedbackModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ProjectFeedbackModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each invocation resolves all three providers in constructor order and returns a new
   * ProjectFeedbackModel. An exception thrown by any provider aborts the construction.
   */
  @Override
  public ProjectFeedbackModel get() {
    return new ProjectFeedbackModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static wrapper around the constructor. It does not call any of the providers.
   */
  public static ProjectFeedbackModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ProjectFeedbackModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
