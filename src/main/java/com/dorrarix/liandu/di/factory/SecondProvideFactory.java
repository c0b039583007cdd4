/*
 * Supplies the NewsListView2 that a PolicyModule returns from getView. Because of the null check,
 * get throws NullPointerException instead of ever returning null, surfacing a missing view at
 * injection.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.NewsListView2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondProvideFactory implements Factory<NewsListView2> {
  private final PolicyModule module;

  public SecondProvideFactory(PolicyModule module) {
    this.module = module;
  }

  @Override
  public NewsListView2 get() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SecondProvideFactory create(PolicyModule module) {
    return new SecondProvideFactory(module);
  }
}
