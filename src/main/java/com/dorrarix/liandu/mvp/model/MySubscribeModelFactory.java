package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import c.c.b_2;

import com.google.gson.Gson;
import com.jess.arms.b.g;

import d.a.a_2;

/**
 * Builds a new MySubscribeModel on every get(). The factory holds only providers and never a built
 * instance.
 */
public final class MySubscribeModelFactory implements b_2<MySubscribeModel> {
  private final a_2<g> repositoryManagerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public MySubscribeModelFactory(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MySubscribeModel get() {
    // Each call asks every provider again, in order: repository manager, Gson, Application,
    // matching the constructor.
    return new MySubscribeModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static MySubscribeModelFactory create(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    return new MySubscribeModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
