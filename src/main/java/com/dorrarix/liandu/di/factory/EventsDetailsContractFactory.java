/*
 * Supplies DownloadApi to injection by taking an EventsDetailsModel from the provider and passing
 * it through EventsDetailsModule.bindModel, which returns the same object under the DownloadApi
 * type.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.DownloadApi;
import com.dorrarix.liandu.mvp.model.EventsDetailsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EventsDetailsContractFactory implements Factory<DownloadApi> {
  private final EventsDetailsModule module;

  /**
   * Queried afresh on each get call and nothing is cached here, so whether two injections share a
   * model depends only on this provider.
   */
  private final Provider<EventsDetailsModel> modelProvider;

  public EventsDetailsContractFactory(EventsDetailsModule module,
      Provider<EventsDetailsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DownloadApi get() {
    // Asks the provider for a EventsDetailsModel on every call; a null result from the module throws
    // NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; neither checks its arguments, so a null module or
   * provider fails only once get runs.
   */
  public static EventsDetailsContractFactory create(EventsDetailsModule module,
      Provider<EventsDetailsModel> modelProvider) {
    return new EventsDetailsContractFactory(module, modelProvider);
  }
}
