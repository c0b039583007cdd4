/*
 * Creates EventsShareModel instances. Providers for the repository manager, Gson and the
 * Application are kept from construction and queried on each get().
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class EventsShareModelFactory implements Factory<EventsShareModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public EventsShareModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Fetches the repository manager, Gson and Application values in that order and constructs a new
   * EventsShareModel with them. Nothing is reused from earlier calls.
   */
  @Override
  public EventsShareModel get() {
    return new EventsShareModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Same effect as the constructor. The factory it returns has not yet called any provider.
   */
  public static EventsShareModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new EventsShareModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
