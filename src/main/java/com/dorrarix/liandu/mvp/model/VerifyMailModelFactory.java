package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import c.c.b_2;

import com.google.gson.Gson;
import com.jess.arms.b.g;

import d.a.a_2;

/**
 * Builds a new VerifyMailModel on every get(). The factory keeps providers only and caches no
 * instance.
 */
public final class VerifyMailModelFactory implements b_2<VerifyMailModel> {
  private final a_2<g> repositoryManagerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public VerifyMailModelFactory(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VerifyMailModel get() {
    // Every call asks all three providers again, in order: repository manager, then Gson, then
    // Application.
    return new VerifyMailModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static VerifyMailModelFactory create(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    return new VerifyMailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
