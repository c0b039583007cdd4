package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.GradeApi;
import com.dorrarix.liandu.mvp.model.MyGradeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MyGradeModelFactory implements Factory<GradeApi> {
  private final MyGradeModule module;

  private final Provider<MyGradeModel> modelProvider;

  public MyGradeModelFactory(MyGradeModule module,
      Provider<MyGradeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GradeApi get() {
    // Asks the provider for a MyGradeModel on every call; a null result from the module throws
    // NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyGradeModelFactory create(MyGradeModule module,
      Provider<MyGradeModel> modelProvider) {
    return new MyGradeModelFactory(module, modelProvider);
  }
}
