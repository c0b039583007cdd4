package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Creates VerifyPasswordModel objects from providers of a repository manager, Gson and the
 * Application, which are stored at construction and resolved in get().
 */
public final class VerifyPasswordModelFactory implements Factory<VerifyPasswordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public VerifyPasswordModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Resolves all three providers in argument order on every call and passes their values to a new
   * VerifyPasswordModel. Each call returns a separate instance.
   */
  @Override
  public VerifyPasswordModel get() {
    return new VerifyPasswordModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static counterpart of the constructor. It only stores the providers.
   */
  public static VerifyPasswordModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new VerifyPasswordModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
