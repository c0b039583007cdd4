/*
 * Exposes the EventShareView returned by EventsShareModule.getView as an injectable binding. Each
 * get() re-reads the view and throws NullPointerException with the @Provides message when it is
 * null.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.EventShareView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentProvider implements Factory<EventShareView> {
  private final EventsShareModule module;

  public FragmentProvider(EventsShareModule module) {
    this.module = module;
  }

  @Override
  public EventShareView get() {
    EventShareView provided = module.getView();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static FragmentProvider create(EventsShareModule module) {
    return new FragmentProvider(module);
  }
}
