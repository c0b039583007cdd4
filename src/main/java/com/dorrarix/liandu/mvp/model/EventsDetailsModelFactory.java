/*
 * Supplies EventsDetailsModel instances. The three providers it keeps, for the repository manager,
 * Gson and the Application, are resolved lazily inside get().
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class EventsDetailsModelFactory implements Factory<EventsDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public EventsDetailsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Pulls one value from each provider, in the order repository manager, Gson, Application, and
   * passes them to a fresh EventsDetailsModel. Successive calls never return the same model
   * object.
   */
  @Override
  public EventsDetailsModel get() {
    return new EventsDetailsModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static alternative to new. It only stores the providers for later use by get().
   */
  public static EventsDetailsModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new EventsDetailsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
