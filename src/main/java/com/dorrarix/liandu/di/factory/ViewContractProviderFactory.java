/*
 * Exposes the ProjectView returned by DialogLoginModule.getView() as an injectable binding. The
 * module is fixed at construction and consulted anew on every get().
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.ProjectView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ProjectView held by DialogLoginModule on each get().
 */
public final class ViewContractProviderFactory implements Factory<ProjectView> {
  private final DialogLoginModule module;

  public ViewContractProviderFactory(DialogLoginModule module) {
    this.module = module;
  }

  @Override
  public ProjectView get() {
    // Throws NullPointerException with this message if getView() returns null.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewContractProviderFactory create(DialogLoginModule module) {
    return new ViewContractProviderFactory(module);
  }
}
