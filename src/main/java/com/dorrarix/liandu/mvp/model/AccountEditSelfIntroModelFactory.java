/*
 * Supplies AccountEditSelfIntroModel objects to whatever injects one, since a Factory is also a
 * javax.inject Provider. Its providers are set once, through the constructor or create, and get()
 * reads all three each time and passes them in the constructor's order.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Builds a new AccountEditSelfIntroModel on every get(). The factory keeps only the three providers and never
 * an instance.
 */
public final class AccountEditSelfIntroModelFactory implements Factory<AccountEditSelfIntroModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Arguments are stored as given; a null provider surfaces only as a NullPointerException at the
   * first get().
   */
  public AccountEditSelfIntroModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountEditSelfIntroModel get() {
    // The three providers are asked afresh on every call, so any sharing of the repository
    // manager, Gson or Application between models comes from the providers alone.
    return new AccountEditSelfIntroModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static AccountEditSelfIntroModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new AccountEditSelfIntroModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
