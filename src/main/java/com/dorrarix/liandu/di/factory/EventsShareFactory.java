/*
 * Supplies FollowApi from an EventsShareModel. get() fetches a model from the provider on each
 * call, passes it to EventsShareModule.asContract, and throws NullPointerException if that call
 * returns null. The module and provider are fixed at construction, either through the constructor
 * or through create().
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.FollowApi;
import com.dorrarix.liandu.mvp.model.EventsShareModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventsShareFactory implements Factory<FollowApi> {
  private final EventsShareModule module;
  private final Provider<EventsShareModel> modelProvider;

  public EventsShareFactory(EventsShareModule module, Provider<EventsShareModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FollowApi get() {
    FollowApi provided = module.asContract(modelProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static EventsShareFactory create(EventsShareModule module, Provider<EventsShareModel> modelProvider) {
    return new EventsShareFactory(module, modelProvider);
  }
}
