/*
 * Supplies CarouselApi. Each get() pulls a NewModel from the provider and passes it to
 * NewModule.provideNew, which returns the same object typed as the interface. A null result makes
 * Preconditions.checkNotNull throw NullPointerException instead of injecting null.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.CarouselApi;
import com.dorrarix.liandu.mvp.model.NewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewFactory implements Factory<CarouselApi> {
  private final NewModule module;
  private final Provider<NewModel> modelProvider;

  public NewFactory(NewModule module, Provider<NewModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CarouselApi get() {
    CarouselApi provided = module.provideNew(modelProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static NewFactory create(NewModule module, Provider<NewModel> modelProvider) {
    return new NewFactory(module, modelProvider);
  }
}
