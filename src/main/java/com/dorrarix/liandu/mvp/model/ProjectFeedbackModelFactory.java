package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import c.c.b_2;

import com.google.gson.Gson;
import com.jess.arms.b.g;

import d.a.a_2;

/**
 * Builds a new ProjectFeedbackModel on every get(). The factory keeps only the three providers,
 * never a built instance.
 */
public final class ProjectFeedbackModelFactory implements b_2<ProjectFeedbackModel> {
  private final a_2<g> repositoryManagerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public ProjectFeedbackModelFactory(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ProjectFeedbackModel get() {
    // Each call asks all providers again, in the constructor's order: repository manager, Gson,
    // Application.
    return new ProjectFeedbackModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static ProjectFeedbackModelFactory create(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    return new ProjectFeedbackModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
