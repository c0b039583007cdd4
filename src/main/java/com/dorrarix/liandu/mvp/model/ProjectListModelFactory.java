package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import c.c.b_2;

import com.google.gson.Gson;
import com.jess.arms.b.g;

import d.a.a_2;

/**
 * Builds a new ProjectListModel on every get(). Only providers are stored here, never a finished
 * instance.
 */
public final class ProjectListModelFactory implements b_2<ProjectListModel> {
  private final a_2<g> repositoryManagerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public ProjectListModelFactory(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ProjectListModel get() {
    // Each call re-queries all three providers, in constructor order: repository manager, Gson,
    // Application.
    return new ProjectListModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static ProjectListModelFactory create(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    return new ProjectListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
