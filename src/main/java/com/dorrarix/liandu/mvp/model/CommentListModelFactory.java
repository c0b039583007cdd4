package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import c.c.b_2;

import com.google.gson.Gson;
import com.jess.arms.b.g;

import d.a.a_2;

/**
 * Builds a new CommentListModel on every get(). The factory keeps providers only and caches no
 * instance.
 */
public final class CommentListModelFactory implements b_2<CommentListModel> {
  private final a_2<g> repositoryManagerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public CommentListModelFactory(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CommentListModel get() {
    // Each call pulls fresh values from all three providers, in the order the constructor takes
    // them.
    return new CommentListModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static CommentListModelFactory create(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    return new CommentListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
