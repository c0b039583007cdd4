/*
 * Supplies the CommentListView a MyFansModule was built with, reading it from the module on each
 * get.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.CommentListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the CommentListView held by MyFansModule.
 */
public final class MyFansViewFactory implements Factory<CommentListView> {
  private final MyFansModule module;

  public MyFansViewFactory(MyFansModule module) {
    this.module = module;
  }

  @Override
  public CommentListView get() {
    // MyFansModule.getView returns its stored field, so a module created with null makes every
    // call throw NullPointerException.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyFansViewFactory create(MyFansModule module) {
    return new MyFansViewFactory(module);
  }
}
