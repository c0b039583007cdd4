package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import c.c.b_2;

import com.google.gson.Gson;
import com.jess.arms.b.g;

import d.a.a_2;

/**
 * Builds a new RegisterAndEditModel on every get(). The factory holds only the three providers,
 * never a built model.
 */
public final class RegisterAndEditModelFactory implements b_2<RegisterAndEditModel> {
  private final a_2<g> repositoryManagerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public RegisterAndEditModelFactory(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RegisterAndEditModel get() {
    // Each call pulls from every provider afresh, matching constructor order: repository manager,
    // Gson, Application.
    return new RegisterAndEditModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static RegisterAndEditModelFactory create(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    return new RegisterAndEditModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
