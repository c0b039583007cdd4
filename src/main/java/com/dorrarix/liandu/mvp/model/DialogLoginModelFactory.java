package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import c.c.b_2;

import com.google.gson.Gson;
import com.jess.arms.b.g;

import d.a.a_2;

/**
 * Builds a new DialogLoginModel on every get(). The factory stores providers only and caches no
 * instance.
 */
public final class DialogLoginModelFactory implements b_2<DialogLoginModel> {
  private final a_2<g> repositoryManagerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public DialogLoginModelFactory(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DialogLoginModel get() {
    // Every call re-queries each provider, in order: repository manager, then Gson, then
    // Application.
    return new DialogLoginModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static DialogLoginModelFactory create(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    return new DialogLoginModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
