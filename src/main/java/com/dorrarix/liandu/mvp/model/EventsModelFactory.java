/*
 * Builds EventsModel objects on request from providers of a repository manager, Gson and the
 * Application. The providers are held rather than their values.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class EventsModelFactory implements Factory<EventsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public EventsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Resolves all three providers at call time and returns a newly constructed EventsModel. Each
   * call produces a separate object.
   */
  @Override
  public EventsModel get() {
    return new EventsModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static constructor wrapper. The providers passed in are stored, not invoked.
   */
  public static EventsModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new EventsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
