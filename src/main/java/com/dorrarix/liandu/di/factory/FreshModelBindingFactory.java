/*
 * Supplies a FreshApi by taking a FreshModel from the injected provider and passing it to the
 * module's provideFresh. The value provideFresh returns is what callers receive.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.mvp.model.FreshModel;
import com.dorrarix.liandu.contract.FreshApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FreshModelBindingFactory implements Factory<FreshApi> {
  private final FreshModule module;

  private final Provider<FreshModel> modelProvider;

  public FreshModelBindingFactory(FreshModule module,
      Provider<FreshModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FreshApi get() {
    // The model is fetched before provideFresh runs, once per get call. If provideFresh returns
    // null, NullPointerException is thrown with this message.
    return Preconditions.checkNotNull(module.provideFresh(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FreshModelBindingFactory create(FreshModule module,
      Provider<FreshModel> modelProvider) {
    return new FreshModelBindingFactory(module, modelProvider);
  }
}
