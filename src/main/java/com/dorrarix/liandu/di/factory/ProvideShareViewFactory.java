/*
 * Supplies the ShareView held by a MyAttentionModule through its getView. A null view causes get
 * to throw NullPointerException, so a module given null fails at injection.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.ShareView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideShareViewFactory implements Factory<ShareView> {
  private final MyAttentionModule module;

  public ProvideShareViewFactory(MyAttentionModule module) {
    this.module = module;
  }

  @Override
  public ShareView get() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideShareViewFactory create(MyAttentionModule module) {
    return new ProvideShareViewFactory(module);
  }
}
