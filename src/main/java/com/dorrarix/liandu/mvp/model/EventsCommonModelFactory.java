/*
 * Provides EventsCommonModel objects built from a repository manager, a Gson instance and the
 * Application. Each of these comes from a provider that is stored at construction and read in
 * get().
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class EventsCommonModelFactory implements Factory<EventsCommonModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public EventsCommonModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Builds and returns a new EventsCommonModel every time, fetching the three dependency values
   * from their providers in argument order.
   */
  @Override
  public EventsCommonModel get() {
    return new EventsCommonModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static equivalent of the constructor. Calling it does not touch any provider.
   */
  public static EventsCommonModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new EventsCommonModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
