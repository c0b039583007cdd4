/*
 * Supplies a FeedbackModel by getting a ProjectFeedbackModel from its provider and sending it
 * through the module's bindModel, which returns the same object as the interface type.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.mvp.model.ProjectFeedbackModel;
import com.dorrarix.liandu.contract.FeedbackModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProjectFeedbackModelBindingFactory implements Factory<FeedbackModel> {
  private final ProjectFeedbackModule module;

  private final Provider<ProjectFeedbackModel> modelProvider;

  public ProjectFeedbackModelBindingFactory(ProjectFeedbackModule module,
      Provider<ProjectFeedbackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FeedbackModel get() {
    // Each get fetches a model from the provider again, so reuse depends on that provider. A null
    // result from bindModel throws NullPointerException.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProjectFeedbackModelBindingFactory create(ProjectFeedbackModule module,
      Provider<ProjectFeedbackModel> modelProvider) {
    return new ProjectFeedbackModelBindingFactory(module, modelProvider);
  }
}
