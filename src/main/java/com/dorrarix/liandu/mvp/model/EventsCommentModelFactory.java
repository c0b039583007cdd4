package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import c.c.b_2;

import com.google.gson.Gson;
import com.jess.arms.b.g;

import d.a.a_2;

/**
 * Builds a new EventsCommentModel on every get(). The factory holds providers only and no cached
 * model.
 */
public final class EventsCommentModelFactory implements b_2<EventsCommentModel> {
  private final a_2<g> repositoryManagerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public EventsCommentModelFactory(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EventsCommentModel get() {
    // Every call pulls fresh values from each provider, in order: repository manager, Gson, then
    // Application.
    return new EventsCommentModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static EventsCommentModelFactory create(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    return new EventsCommentModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
