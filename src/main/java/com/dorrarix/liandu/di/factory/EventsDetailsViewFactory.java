/*
 * Hands out the EventDetailView held by an EventsDetailsModule through Dagger's Factory interface,
 * so it can stand wherever a Provider of that view is expected.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.EventDetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventsDetailsViewFactory implements Factory<EventDetailView> {
  private final EventsDetailsModule module;

  public EventsDetailsViewFactory(EventsDetailsModule module) {
    this.module = module;
  }

  @Override
  public EventDetailView get() {
    // Returns the EventDetailView passed to EventsDetailsModule's constructor; null throws NullPointerException.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory on each call; the module is only stored here and is read later, inside
   * get.
   */
  public static EventsDetailsViewFactory create(EventsDetailsModule module) {
    return new EventsDetailsViewFactory(module);
  }
}
