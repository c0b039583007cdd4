package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import c.c.b_2;

import com.google.gson.Gson;
import com.jess.arms.b.g;

import d.a.a_2;

/**
 * Builds a new VerifyPasswordModel on every get(). The factory stores providers only and keeps no
 * built model.
 */
public final class VerifyPasswordModelFactory implements b_2<VerifyPasswordModel> {
  private final a_2<g> repositoryManagerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public VerifyPasswordModelFactory(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VerifyPasswordModel get() {
    // Every call re-queries each provider, in order: repository manager, Gson, then Application,
    // as the constructor expects.
    return new VerifyPasswordModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static VerifyPasswordModelFactory create(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    return new VerifyPasswordModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
