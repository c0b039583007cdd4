/*
 * Supplies GradeArithmeticModel objects built from a repository manager, a Gson instance and the
 * Application. These are obtained through providers held since construction.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class GradeArithmeticModelFactory implements Factory<GradeArithmeticModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GradeArithmeticModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Resolves the repository manager, Gson and Application providers, in that order, on each call
   * and passes the results to a fresh GradeArithmeticModel. Models are never cached by this
   * factory.
   */
  @Override
  public GradeArithmeticModel get() {
    return new GradeArithmeticModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static form of the constructor. It stores the three providers as given without calling them.
   */
  public static GradeArithmeticModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new GradeArithmeticModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
