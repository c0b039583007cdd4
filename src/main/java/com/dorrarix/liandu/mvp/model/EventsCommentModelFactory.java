/*
 * Creates EventsCommentModel instances from three injected providers, the repository manager, Gson
 * and the Application, without resolving them until a model is needed.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class EventsCommentModelFactory implements Factory<EventsCommentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public EventsCommentModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each invocation calls get() on all three providers, in argument order, and constructs a new
   * EventsCommentModel from the results. Nothing here keeps or shares a previous model.
   */
  @Override
  public EventsCommentModel get() {
    return new EventsCommentModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static form of the constructor. It wraps the providers in a new factory without calling any of
   * them.
   */
  public static EventsCommentModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new EventsCommentModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
