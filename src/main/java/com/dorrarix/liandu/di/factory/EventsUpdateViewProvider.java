/*
 * Makes the EventInfoView held by an EventsUpdateModule injectable. get() returns module.getView()
 * on each call. If the view was null when the module was constructed, it throws
 * NullPointerException rather than hand out null.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.EventInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventsUpdateViewProvider implements Factory<EventInfoView> {
  private final EventsUpdateModule module;

  public EventsUpdateViewProvider(EventsUpdateModule module) {
    this.module = module;
  }

  @Override
  public EventInfoView get() {
    EventInfoView provided = module.getView();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static EventsUpdateViewProvider create(EventsUpdateModule module) {
    return new EventsUpdateViewProvider(module);
  }
}
