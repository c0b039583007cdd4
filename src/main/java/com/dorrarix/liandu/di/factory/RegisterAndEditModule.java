package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.PlaceholderModel;
import com.dorrarix.liandu.contract.BaseView;
import com.dorrarix.liandu.mvp.model.RegisterAndEditModel;

/**
 * Holds the BaseView given at construction for the view factory.
 */
public class RegisterAndEditModule {
  private BaseView view;

  public RegisterAndEditModule(BaseView view) {
    this.view = view;
  }

  BaseView getView() {
    return view;
  }

  /**
   * Returns the model itself, typed as PlaceholderModel.
   */
  PlaceholderModel bindModel(RegisterAndEditModel model) {
    return model;
  }
}
