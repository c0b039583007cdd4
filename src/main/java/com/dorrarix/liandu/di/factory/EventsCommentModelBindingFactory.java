/*
 * Turns a provider of EventsCommentModel into a CommentModel2 factory.
 * EventsCommentModule.bindModel returns its argument, so the CommentModel2 handed out is the model
 * object itself.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.CommentModel2;
import com.dorrarix.liandu.mvp.model.EventsCommentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Holds no cached value. Whether repeated get() calls share a model depends entirely on the
 * provider passed in, and wrapping this factory in DoubleCheck gives a single instance.
 */
public final class EventsCommentModelBindingFactory implements Factory<CommentModel2> {
  private final EventsCommentModule module;

  private final Provider<EventsCommentModel> modelProvider;

  public EventsCommentModelBindingFactory(EventsCommentModule module,
      Provider<EventsCommentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommentModel2 get() {
    // Asks the provider for a EventsCommentModel on every call; a null result from the module throws
    // NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EventsCommentModelBindingFactory create(EventsCommentModule module,
      Provider<EventsCommentModel> modelProvider) {
    return new EventsCommentModelBindingFactory(module, modelProvider);
  }
}
