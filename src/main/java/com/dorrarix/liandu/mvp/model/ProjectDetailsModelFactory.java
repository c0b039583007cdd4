package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import c.c.b_2;

import com.google.gson.Gson;
import com.jess.arms.b.g;

import d.a.a_2;

/**
 * Builds a new ProjectDetailsModel on every get(). The factory holds only the providers, never a
 * finished model.
 */
public final class ProjectDetailsModelFactory implements b_2<ProjectDetailsModel> {
  private final a_2<g> repositoryManagerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public ProjectDetailsModelFactory(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ProjectDetailsModel get() {
    // Each call pulls from all three providers again, in constructor order: repository manager,
    // Gson, Application.
    return new ProjectDetailsModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static ProjectDetailsModelFactory create(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    return new ProjectDetailsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
