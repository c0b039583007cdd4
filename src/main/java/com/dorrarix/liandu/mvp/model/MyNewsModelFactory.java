/*
 * Feeds MyNewsModel into dependency injection: three providers are kept in final fields, and get()
 * asks each for a value and builds the model from them. Apart from the providers, the factory
 * keeps nothing between calls.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Builds a new MyNewsModel on every get() from the repository manager, Gson and Application.
 */
public final class MyNewsModelFactory implements Factory<MyNewsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MyNewsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Evaluation runs repository manager, then Gson, then Application; an exception from any
   * provider stops construction of the model.
   */
  @Override
  public MyNewsModel get() {
    return new MyNewsModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point matching the constructor's parameters one for one.
   */
  public static MyNewsModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new MyNewsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
