/*
 * Supplies CommentListModel instances. It holds providers for the repository manager, Gson and the
 * Application, and does not resolve them until a model is requested.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class CommentListModelFactory implements Factory<CommentListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CommentListModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Resolves the repository manager, Gson and Application providers in that order and passes the
   * results to a new CommentListModel. A new model is built on every call.
   */
  @Override
  public CommentListModel get() {
    return new CommentListModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Same as calling the constructor. None of the providers is invoked at this point.
   */
  public static CommentListModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new CommentListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
