/*
 * Turns a provider of EventsCommonModel into an EventsShareModel2 factory by passing each model
 * through EventsCommonModule.bindModel.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.EventsShareModel2;
import com.dorrarix.liandu.mvp.model.EventsCommonModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Holds no cached value. Repeated get() calls share one model only if the provider passed in does,
 * and wrapping this factory in DoubleCheck gives a single instance.
 */
public final class EventsCommonContractFactory implements Factory<EventsShareModel2> {
  private final EventsCommonModule module;

  private final Provider<EventsCommonModel> modelProvider;

  public EventsCommonContractFactory(EventsCommonModule module,
      Provider<EventsCommonModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EventsShareModel2 get() {
    // Asks the provider for a EventsCommonModel on every call; a null result from the module throws
    // NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EventsCommonContractFactory create(EventsCommonModule module,
      Provider<EventsCommonModel> modelProvider) {
    return new EventsCommonContractFactory(module, modelProvider);
  }
}
