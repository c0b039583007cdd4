/*
 * Supplies a CommentApi by fetching a VerifyMailModel from its provider and routing it through the
 * module's bindModel, which returns that same instance typed as the interface.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.mvp.model.VerifyMailModel;
import com.dorrarix.liandu.contract.CommentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VerifyMailModelBindingFactory implements Factory<CommentApi> {
  private final VerifyMailModule module;

  private final Provider<VerifyMailModel> modelProvider;

  public VerifyMailModelBindingFactory(VerifyMailModule module,
      Provider<VerifyMailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommentApi get() {
    // The provider is queried again on every get, so reuse follows its scope. A null result from
    // bindModel throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VerifyMailModelBindingFactory create(VerifyMailModule module,
      Provider<VerifyMailModel> modelProvider) {
    return new VerifyMailModelBindingFactory(module, modelProvider);
  }
}
