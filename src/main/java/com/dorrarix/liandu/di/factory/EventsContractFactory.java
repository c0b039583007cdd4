package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.EventsApi;
import com.dorrarix.liandu.mvp.model.EventsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EventsContractFactory implements Factory<EventsApi> {
  private final EventsModule module;

  private final Provider<EventsModel> modelProvider;

  public EventsContractFactory(EventsModule module,
      Provider<EventsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EventsApi get() {
    // Asks the provider for a EventsModel on every call; a null result from the module throws
    // NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EventsContractFactory create(EventsModule module,
      Provider<EventsModel> modelProvider) {
    return new EventsContractFactory(module, modelProvider);
  }
}
