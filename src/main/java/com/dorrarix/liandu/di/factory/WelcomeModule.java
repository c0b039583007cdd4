package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.HomeApi;
import com.dorrarix.liandu.contract.PermissionView;
import com.dorrarix.liandu.mvp.model.WelcomeModel;

/**
 * Holds the PermissionView given at construction for WelcomeModule_ServiceFactory.
 */
public class WelcomeModule {
  private PermissionView view;

  public WelcomeModule(PermissionView view) {
    this.view = view;
  }

  PermissionView getView() {
    return view;
  }

  /**
   * Returns the model itself, typed as HomeApi.
   */
  HomeApi bindModel(WelcomeModel model) {
    return model;
  }
}
