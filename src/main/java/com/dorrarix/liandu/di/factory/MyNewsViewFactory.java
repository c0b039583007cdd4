/*
 * Supplies the MessageListView a MyNewsModule was built with, reading it from the module on each
 * get.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.MessageListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the MessageListView held by MyNewsModule.
 */
public final class MyNewsViewFactory implements Factory<MessageListView> {
  private final MyNewsModule module;

  public MyNewsViewFactory(MyNewsModule module) {
    this.module = module;
  }

  @Override
  public MessageListView get() {
    // MyNewsModule.getView returns its stored field, so a module created with null makes every
    // call throw NullPointerException.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyNewsViewFactory create(MyNewsModule module) {
    return new MyNewsViewFactory(module);
  }
}
