/*
 * Supplies the ProfileView held by a GradeArithmeticModule through its getView. A null view makes
 * get throw NullPointerException, so the missing view is reported as soon as something injects it.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.ProfileView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideProfileViewFactory implements Factory<ProfileView> {
  private final GradeArithmeticModule module;

  public ProvideProfileViewFactory(GradeArithmeticModule module) {
    this.module = module;
  }

  @Override
  public ProfileView get() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideProfileViewFactory create(GradeArithmeticModule module) {
    return new ProvideProfileViewFactory(module);
  }
}
