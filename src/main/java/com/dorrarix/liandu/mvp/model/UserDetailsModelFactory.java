package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import c.c.b_2;

import com.google.gson.Gson;
import com.jess.arms.b.g;

import d.a.a_2;

/**
 * Builds a new UserDetailsModel on every get(). The factory holds providers only and never a
 * finished model.
 */
public final class UserDetailsModelFactory implements b_2<UserDetailsModel> {
  private final a_2<g> repositoryManagerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public UserDetailsModelFactory(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserDetailsModel get() {
    // Each call asks all three providers again, in the constructor's order: repository manager,
    // Gson, Application.
    return new UserDetailsModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static UserDetailsModelFactory create(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    return new UserDetailsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
