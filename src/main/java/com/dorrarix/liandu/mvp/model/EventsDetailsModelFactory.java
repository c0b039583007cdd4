package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import c.c.b_2;

import com.google.gson.Gson;
import com.jess.arms.b.g;

import d.a.a_2;

/**
 * Builds a new EventsDetailsModel on every get(). Only providers are kept here, with no cached
 * instance.
 */
public final class EventsDetailsModelFactory implements b_2<EventsDetailsModel> {
  private final a_2<g> repositoryManagerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public EventsDetailsModelFactory(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EventsDetailsModel get() {
    // Every call re-reads all three providers, in order: repository manager, Gson, then
    // Application.
    return new EventsDetailsModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static EventsDetailsModelFactory create(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    return new EventsDetailsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
