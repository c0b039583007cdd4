/*
 * Hands out the ReportView given to VerifyPasswordModule's constructor. Since the module stores
 * one reference, every get() on one factory returns that same view.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.ReportView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ReportView held by VerifyPasswordModule on each get().
 */
public final class VerifyPasswordModule_ServiceFactory implements Factory<ReportView> {
  private final VerifyPasswordModule module;

  public VerifyPasswordModule_ServiceFactory(VerifyPasswordModule module) {
    this.module = module;
  }

  @Override
  public ReportView get() {
    // A module built with a null view makes this throw NullPointerException with the message.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VerifyPasswordModule_ServiceFactory create(VerifyPasswordModule module) {
    return new VerifyPasswordModule_ServiceFactory(module);
  }
}
