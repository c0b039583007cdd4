package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import c.c.b_2;

import com.google.gson.Gson;
import com.jess.arms.b.g;

import d.a.a_2;

/**
 * Builds a new CollectModel on every get(). The factory keeps only the three providers and never
 * an instance.
 */
public final class CollectModelFactory implements b_2<CollectModel> {
  private final a_2<g> repositoryManagerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public CollectModelFactory(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CollectModel get() {
    // Every call queries each provider again, in constructor order: repository manager, Gson, then
    // Application.
    return new CollectModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static CollectModelFactory create(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    return new CollectModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
