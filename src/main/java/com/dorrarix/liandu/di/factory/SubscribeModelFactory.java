/*
 * Supplies SubscribeApi. Each get() takes a MySubscribeModel from the provider and passes it to
 * MySubscribeModule.asContract, then throws NullPointerException with the @Provides message if the
 * result is null. NetworkServiceProvider uses the same module type to supply the view.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.SubscribeApi;
import com.dorrarix.liandu.mvp.model.MySubscribeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscribeModelFactory implements Factory<SubscribeApi> {
  private final MySubscribeModule module;
  private final Provider<MySubscribeModel> modelProvider;

  public SubscribeModelFactory(MySubscribeModule module, Provider<MySubscribeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SubscribeApi get() {
    SubscribeApi provided = module.asContract(modelProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static SubscribeModelFactory create(MySubscribeModule module, Provider<MySubscribeModel> modelProvider) {
    return new SubscribeModelFactory(module, modelProvider);
  }
}
