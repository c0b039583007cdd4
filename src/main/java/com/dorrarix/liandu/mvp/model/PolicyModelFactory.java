package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import c.c.b_2;

import com.google.gson.Gson;
import com.jess.arms.b.g;

import d.a.a_2;

/**
 * Builds a new PolicyModel on every get(). Only providers are held here, never a built model.
 */
public final class PolicyModelFactory implements b_2<PolicyModel> {
  private final a_2<g> repositoryManagerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public PolicyModelFactory(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PolicyModel get() {
    // Each call asks all three providers again, in order: repository manager, Gson, then
    // Application.
    return new PolicyModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static PolicyModelFactory create(a_2<g> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    return new PolicyModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
