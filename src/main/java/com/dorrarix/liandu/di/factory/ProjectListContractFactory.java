/*
 * Supplies ProjectListModel2 by taking a ProjectListModel from the provider and passing it through
 * ProjectListModule.bindModel, which returns that same object, so the result is the provider's
 * model under the ProjectListModel2 type.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.ProjectListModel2;
import com.dorrarix.liandu.mvp.model.ProjectListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProjectListContractFactory implements Factory<ProjectListModel2> {
  private final ProjectListModule module;

  /**
   * Queried on each get call; since bindModel returns its argument unchanged, the null check fails
   * only when this provider yields null.
   */
  private final Provider<ProjectListModel> modelProvider;

  public ProjectListContractFactory(ProjectListModule module,
      Provider<ProjectListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ProjectListModel2 get() {
    // Asks the provider for a ProjectListModel on every call; a null result from the module throws
    // NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; nothing is validated until get runs.
   */
  public static ProjectListContractFactory create(ProjectListModule module,
      Provider<ProjectListModel> modelProvider) {
    return new ProjectListContractFactory(module, modelProvider);
  }
}
