package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import c.c.b_2;

import com.google.gson.Gson;
import com.jess.arms.b.g;

import d.a.a_2;

/**
 * Builds a new FreshModel on every get(). The factory stores only the three providers, never a
 * built model.
 */
public final class FreshModelFactory implements b_2<FreshModel> {
  private final a_2<g> repositoryManagerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public FreshModelFactory(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FreshModel get() {
    // Each call queries every provider afresh, in constructor order: repository manager, Gson,
    // Application.
    return new FreshModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static FreshModelFactory create(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    return new FreshModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
