/*
 * Supplies a CategoryModel by getting a GradeArithmeticModel from its provider and sending it
 * through the module's bindModel, which returns that identical object as the interface type.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.mvp.model.GradeArithmeticModel;
import com.dorrarix.liandu.contract.CategoryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GradeArithmeticModelBindingFactory implements Factory<CategoryModel> {
  private final GradeArithmeticModule module;

  private final Provider<GradeArithmeticModel> modelProvider;

  public GradeArithmeticModelBindingFactory(GradeArithmeticModule module,
      Provider<GradeArithmeticModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CategoryModel get() {
    // Each get asks the provider for a model again, so reuse depends on the provider. A null from
    // bindModel throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GradeArithmeticModelBindingFactory create(GradeArithmeticModule module,
      Provider<GradeArithmeticModel> modelProvider) {
    return new GradeArithmeticModelBindingFactory(module, modelProvider);
  }
}
