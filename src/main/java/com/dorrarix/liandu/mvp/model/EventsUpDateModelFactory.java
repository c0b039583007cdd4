/*
 * Hands out EventsUpDateModel objects. It stores three providers, for the repository manager, Gson
 * and the Application, and reads them only when a model is requested.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class EventsUpDateModelFactory implements Factory<EventsUpDateModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public EventsUpDateModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call asks each provider for a value and passes the three values, in constructor order,
   * to a brand new EventsUpDateModel.
   */
  @Override
  public EventsUpDateModel get() {
    return new EventsUpDateModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static way to obtain the factory. It only keeps the providers and does not resolve them here.
   */
  public static EventsUpDateModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new EventsUpDateModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
