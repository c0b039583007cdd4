package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import c.c.b_2;

import com.google.gson.Gson;
import com.jess.arms.b.g;

import d.a.a_2;

/**
 * Builds a new EventsUpDateModel on every get(). Only providers are kept here, with no cached
 * instance.
 */
public final class EventsUpDateModelFactory implements b_2<EventsUpDateModel> {
  private final a_2<g> repositoryManagerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public EventsUpDateModelFactory(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EventsUpDateModel get() {
    // Every call re-reads each provider, in order: repository manager, Gson, then Application.
    return new EventsUpDateModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static EventsUpDateModelFactory create(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    return new EventsUpDateModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
