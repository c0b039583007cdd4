/*
 * Supplies MyFansModel objects through Dagger's Factory contract: the constructor stores three
 * providers, and get() reads one value from each and passes them to the model's constructor. The
 * factory keeps no other state between calls.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Builds a new MyFansModel on every get() from the repository manager, Gson and Application.
 */
public final class MyFansModelFactory implements Factory<MyFansModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MyFansModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * All three providers are called again on every get(), left to right; if one throws, the later
   * ones are skipped and no model is built.
   */
  @Override
  public MyFansModel get() {
    return new MyFansModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same three providers in the same order.
   */
  public static MyFansModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new MyFansModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
