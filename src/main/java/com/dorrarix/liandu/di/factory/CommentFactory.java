/*
 * Supplies the CommentDataApi binding. Each get() asks the model provider for a CommentModel and
 * passes it through CommentModule.provideComment, which returns that same object typed as the
 * interface. If the result is null, Preconditions.checkNotNull throws NullPointerException with
 * the @Provides message.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.CommentDataApi;
import com.dorrarix.liandu.mvp.model.CommentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentFactory implements Factory<CommentDataApi> {
  private final CommentModule module;
  private final Provider<CommentModel> modelProvider;

  public CommentFactory(CommentModule module, Provider<CommentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommentDataApi get() {
    CommentDataApi provided = module.provideComment(modelProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static CommentFactory create(CommentModule module, Provider<CommentModel> modelProvider) {
    return new CommentFactory(module, modelProvider);
  }
}
