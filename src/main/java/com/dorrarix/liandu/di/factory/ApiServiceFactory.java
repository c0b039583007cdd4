/*
 * Provides the EventsShareView held by an EventsCommonModule, so the view given to that module can
 * be injected. The factory keeps no state besides the module.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.EventsShareView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceFactory implements Factory<EventsShareView> {
  private final EventsCommonModule module;

  public ApiServiceFactory(EventsCommonModule module) {
    this.module = module;
  }

  @Override
  public EventsShareView get() {
    // Returns the EventsShareView passed to EventsCommonModule's constructor; null throws NullPointerException.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used instead of the constructor. It only wraps the module.
   */
  public static ApiServiceFactory create(EventsCommonModule module) {
    return new ApiServiceFactory(module);
  }
}
