package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import c.c.b_2;

import com.google.gson.Gson;
import com.jess.arms.b.g;

import d.a.a_2;

/**
 * Builds a new EventsModel on every get(). The factory holds only the providers and caches no
 * instance.
 */
public final class EventsModelFactory implements b_2<EventsModel> {
  private final a_2<g> repositoryManagerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public EventsModelFactory(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EventsModel get() {
    // Every call asks all three providers afresh, in order: repository manager, Gson, then
    // Application.
    return new EventsModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static EventsModelFactory create(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    return new EventsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
