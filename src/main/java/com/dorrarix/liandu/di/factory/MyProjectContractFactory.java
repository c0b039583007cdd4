package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.ProjectApi;
import com.dorrarix.liandu.mvp.model.MyProjectModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MyProjectContractFactory implements Factory<ProjectApi> {
  private final MyProjectModule module;

  private final Provider<MyProjectModel> modelProvider;

  public MyProjectContractFactory(MyProjectModule module,
      Provider<MyProjectModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ProjectApi get() {
    // Asks the provider for a MyProjectModel on every call; a null result from the module throws
    // NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyProjectContractFactory create(MyProjectModule module,
      Provider<MyProjectModel> modelProvider) {
    return new MyProjectContractFactory(module, modelProvider);
  }
}
