/*
 * Hands out DialogLoginModel objects. Three providers are stored at construction, and all of them
 * are resolved inside get() whenever a model is requested.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class DialogLoginModelFactory implements Factory<DialogLoginModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DialogLoginModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Resolves the repository manager, Gson and Application providers left to right and passes them
   * to the DialogLoginModel constructor. Each call yields a new instance.
   */
  @Override
  public DialogLoginModel get() {
    return new DialogLoginModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static shortcut for the constructor. The three providers are stored as given and not yet
   * called.
   */
  public static DialogLoginModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new DialogLoginModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
