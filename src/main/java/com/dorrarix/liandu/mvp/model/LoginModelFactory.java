/*
 * Supplies LoginModel objects wherever one is injected, since a Factory is also a javax.inject
 * Provider. The providers are fixed once, through the constructor or create, and each get() reads
 * all three and forwards them in constructor order.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Builds a new LoginModel on every get(). The factory keeps only the three providers and never
 * an instance.
 */
public final class LoginModelFactory implements Factory<LoginModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * No argument is checked for null here, so a null provider fails only later, with
   * NullPointerException, when get() calls it.
   */
  public LoginModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LoginModel get() {
    // The providers are queried again on each call, so whether models share a manager, Gson or
    // Application depends on those providers.
    return new LoginModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static LoginModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new LoginModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
