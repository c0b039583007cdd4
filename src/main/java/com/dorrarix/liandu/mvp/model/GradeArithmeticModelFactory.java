package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import c.c.b_2;

import com.google.gson.Gson;
import com.jess.arms.b.g;

import d.a.a_2;

/**
 * Builds a new GradeArithmeticModel on every get(). The factory holds only the providers, never a
 * finished instance.
 */
public final class GradeArithmeticModelFactory implements b_2<GradeArithmeticModel> {
  private final a_2<g> repositoryManagerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public GradeArithmeticModelFactory(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GradeArithmeticModel get() {
    // Each call pulls fresh values from every provider, in constructor order: repository manager,
    // Gson, Application.
    return new GradeArithmeticModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static GradeArithmeticModelFactory create(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    return new GradeArithmeticModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
