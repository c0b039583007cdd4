/*
 * Supplies EventsInfoApi. Each get() takes an EventsUpDateModel from the provider and passes it to
 * EventsUpdateModule.provideEventsUpdate, which returns the same object as the interface. A null
 * result triggers NullPointerException with the @Provides message instead of being injected.
 * create() is the static equivalent of the constructor.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.EventsInfoApi;
import com.dorrarix.liandu.mvp.model.EventsUpDateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventsUpdateFactory implements Factory<EventsInfoApi> {
  private final EventsUpdateModule module;
  private final Provider<EventsUpDateModel> modelProvider;

  public EventsUpdateFactory(EventsUpdateModule module, Provider<EventsUpDateModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EventsInfoApi get() {
    EventsInfoApi provided = module.provideEventsUpdate(modelProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static EventsUpdateFactory create(EventsUpdateModule module, Provider<EventsUpDateModel> modelProvider) {
    return new EventsUpdateFactory(module, modelProvider);
  }
}
