package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import c.c.b_2;

import com.google.gson.Gson;
import com.jess.arms.b.g;

import d.a.a_2;

/**
 * Builds a new NewModel on every get(). The factory stores the providers and never a finished
 * model.
 */
public final class NewModelFactory implements b_2<NewModel> {
  private final a_2<g> repositoryManagerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public NewModelFactory(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NewModel get() {
    // Each call queries the providers again: repository manager, then Gson, then Application.
    return new NewModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static NewModelFactory create(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    return new NewModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
