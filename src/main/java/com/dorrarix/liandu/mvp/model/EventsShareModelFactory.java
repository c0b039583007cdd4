package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import c.c.b_2;

import com.google.gson.Gson;
import com.jess.arms.b.g;

import d.a.a_2;

/**
 * Builds a new EventsShareModel on every get(). The factory keeps only the three providers and no
 * instance.
 */
public final class EventsShareModelFactory implements b_2<EventsShareModel> {
  private final a_2<g> repositoryManagerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public EventsShareModelFactory(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EventsShareModel get() {
    // Every call pulls fresh values from each provider, in order: repository manager, then Gson,
    // then Application.
    return new EventsShareModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static EventsShareModelFactory create(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    return new EventsShareModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
