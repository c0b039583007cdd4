package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import c.c.b_2;

import com.google.gson.Gson;
import com.jess.arms.b.g;

import d.a.a_2;

/**
 * Builds a new CommentModel on every get(). The factory keeps only the three providers and no
 * instance.
 */
public final class CommentModelFactory implements b_2<CommentModel> {
  private final a_2<g> repositoryManagerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public CommentModelFactory(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CommentModel get() {
    // Every call re-reads each provider, in constructor order: repository manager, Gson,
    // Application.
    return new CommentModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static CommentModelFactory create(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    return new CommentModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
