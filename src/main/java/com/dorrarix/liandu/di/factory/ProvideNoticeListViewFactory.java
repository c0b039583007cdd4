/*
 * Supplies the NoticeListView that a FreshModule returns from getView. The null check means get
 * throws NullPointerException rather than returning null, so a missing view fails as soon as it is
 * injected.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.NoticeListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideNoticeListViewFactory implements Factory<NoticeListView> {
  private final FreshModule module;

  public ProvideNoticeListViewFactory(FreshModule module) {
    this.module = module;
  }

  @Override
  public NoticeListView get() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideNoticeListViewFactory create(FreshModule module) {
    return new ProvideNoticeListViewFactory(module);
  }
}
