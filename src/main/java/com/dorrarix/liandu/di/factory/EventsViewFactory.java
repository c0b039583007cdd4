/*
 * Hands out the FreshListView held by an EventsModule, reading it from the module on each get call
 * rather than capturing it at construction.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.FreshListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventsViewFactory implements Factory<FreshListView> {
  private final EventsModule module;

  public EventsViewFactory(EventsModule module) {
    this.module = module;
  }

  @Override
  public FreshListView get() {
    // Returns the FreshListView passed to EventsModule's constructor; null throws NullPointerException.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; a null module is not rejected here and fails at the first get.
   */
  public static EventsViewFactory create(EventsModule module) {
    return new EventsViewFactory(module);
  }
}
