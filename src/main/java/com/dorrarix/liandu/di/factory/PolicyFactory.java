/*
 * Supplies NewsListModel. Every get() fetches a PolicyModel from the provider and passes it to
 * PolicyModule.providePolicy, which returns that object typed as the interface. A null result is
 * not injected: Preconditions.checkNotNull throws NullPointerException with the @Provides message.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.NewsListModel;
import com.dorrarix.liandu.mvp.model.PolicyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PolicyFactory implements Factory<NewsListModel> {
  private final PolicyModule module;
  private final Provider<PolicyModel> modelProvider;

  public PolicyFactory(PolicyModule module, Provider<PolicyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NewsListModel get() {
    NewsListModel provided = module.providePolicy(modelProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static PolicyFactory create(PolicyModule module, Provider<PolicyModel> modelProvider) {
    return new PolicyFactory(module, modelProvider);
  }
}
