/*
 * Exposes the SubscribeListView returned by MySubscribeModule.getView as an injectable binding.
 * get() re-reads the module's view on every call and throws NullPointerException with the
 * @Provides message if that view is null.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.SubscribeListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkServiceProvider implements Factory<SubscribeListView> {
  private final MySubscribeModule module;

  public NetworkServiceProvider(MySubscribeModule module) {
    this.module = module;
  }

  @Override
  public SubscribeListView get() {
    SubscribeListView provided = module.getView();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static NetworkServiceProvider create(MySubscribeModule module) {
    return new NetworkServiceProvider(module);
  }
}
