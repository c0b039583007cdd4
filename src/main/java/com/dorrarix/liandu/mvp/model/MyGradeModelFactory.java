/*
 * Feeds MyGradeModel into dependency injection. The constructor stores three providers without
 * checking them, and get() calls each once and passes the results, in order, to the model's
 * constructor. Nothing else is stored, so each get() depends only on what the providers return at
 * that moment.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Builds a new MyGradeModel on every get(). The factory holds only the providers and caches no
 * instance.
 */
public final class MyGradeModelFactory implements Factory<MyGradeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MyGradeModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * A null provider is only noticed here, as NullPointerException, because the constructor does
   * not check its arguments.
   */
  @Override
  public MyGradeModel get() {
    return new MyGradeModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Equivalent to the constructor; each call returns a separate factory.
   */
  public static MyGradeModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new MyGradeModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
