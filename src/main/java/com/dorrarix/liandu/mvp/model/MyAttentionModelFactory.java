/*
 * Supplies MyAttentionModel objects through Dagger's Factory contract. The constructor only stores
 * the three providers, and get() later pulls one value from each and hands them straight to the
 * model's constructor. No other state is kept between calls.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Builds a new MyAttentionModel on every get() from the repository manager, Gson and Application.
 */
public final class MyAttentionModelFactory implements Factory<MyAttentionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MyAttentionModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Providers are asked in constructor order on each call; a null provider passed in earlier fails
   * here with NullPointerException, not at construction.
   */
  @Override
  public MyAttentionModel get() {
    return new MyAttentionModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static twin of the constructor with the same argument order, returning a new factory each
   * call.
   */
  public static MyAttentionModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new MyAttentionModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
