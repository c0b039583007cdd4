package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.VersionApi;
import com.dorrarix.liandu.contract.VersionView;
import com.dorrarix.liandu.mvp.model.SettingModel;

/**
 * Holds the VersionView given at construction for the view factory.
 */
public class SettingModule {
  private VersionView view;

  public SettingModule(VersionView view) {
    this.view = view;
  }

  VersionView getView() {
    return view;
  }

  /**
   * Returns the model itself, typed as VersionApi.
   */
  VersionApi bindModel(SettingModel model) {
    return model;
  }
}
