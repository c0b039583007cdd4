/*
 * Produces PolicyModel instances. The three providers, for the repository manager, Gson and the
 * Application, are stored at construction and read lazily.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class PolicyModelFactory implements Factory<PolicyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PolicyModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Resolves the three providers in argument order and passes their values to a new PolicyModel.
   * Repeated calls yield distinct objects.
   */
  @Override
  public PolicyModel get() {
    return new PolicyModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static alternative to the constructor. The providers are kept without being called.
   */
  public static PolicyModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new PolicyModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
