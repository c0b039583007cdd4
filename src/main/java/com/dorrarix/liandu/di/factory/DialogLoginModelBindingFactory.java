/*
 * Supplies a ContentModel by pulling a DialogLoginModel from the injected provider and handing it
 * to the module's bindModel, which gives back that same instance typed as the interface.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.mvp.model.DialogLoginModel;
import com.dorrarix.liandu.contract.ContentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DialogLoginModelBindingFactory implements Factory<ContentModel> {
  private final DialogLoginModule module;

  private final Provider<DialogLoginModel> modelProvider;

  public DialogLoginModelBindingFactory(DialogLoginModule module,
      Provider<DialogLoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ContentModel get() {
    // A model is requested from the provider on every get, so sharing depends on that provider's
    // scope. A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DialogLoginModelBindingFactory create(DialogLoginModule module,
      Provider<DialogLoginModel> modelProvider) {
    return new DialogLoginModelBindingFactory(module, modelProvider);
  }
}
