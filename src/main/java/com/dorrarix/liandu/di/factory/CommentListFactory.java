/*
 * Supplies CommentListApi by asking the model provider for a CommentListModel on every get() call.
 * It routes that model through CommentListModule.provideCommentList, which returns the same object
 * as the interface. A null from that path makes Preconditions.checkNotNull throw
 * NullPointerException rather than return it; create() is the static equivalent of the
 * constructor.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.CommentListApi;
import com.dorrarix.liandu.mvp.model.CommentListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentListFactory implements Factory<CommentListApi> {
  private final CommentListModule module;
  private final Provider<CommentListModel> modelProvider;

  public CommentListFactory(CommentListModule module, Provider<CommentListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommentListApi get() {
    CommentListApi provided = module.provideCommentList(modelProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static CommentListFactory create(CommentListModule module, Provider<CommentListModel> modelProvider) {
    return new CommentListFactory(module, modelProvider);
  }
}
