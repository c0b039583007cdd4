/*
 * Supplies a MediaModel by getting a DetailsModel from its provider and passing it through the
 * module's bindModel, which returns the very same object as the interface type.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.mvp.model.DetailsModel;
import com.dorrarix.liandu.contract.MediaModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DetailsModelBindingFactory implements Factory<MediaModel> {
  private final DetailsModule module;

  private final Provider<DetailsModel> modelProvider;

  public DetailsModelBindingFactory(DetailsModule module,
      Provider<DetailsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MediaModel get() {
    // The provider is asked again on each call. A null from bindModel raises NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DetailsModelBindingFactory create(DetailsModule module,
      Provider<DetailsModel> modelProvider) {
    return new DetailsModelBindingFactory(module, modelProvider);
  }
}
