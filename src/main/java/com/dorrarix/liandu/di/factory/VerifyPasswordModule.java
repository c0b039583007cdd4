package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.SaveApi;
import com.dorrarix.liandu.contract.ReportView;
import com.dorrarix.liandu.mvp.model.VerifyPasswordModel;

/**
 * Holds the ReportView given at construction for the view factory.
 */
public class VerifyPasswordModule {
  private ReportView view;

  public VerifyPasswordModule(ReportView view) {
    this.view = view;
  }

  ReportView getView() {
    return view;
  }

  /**
   * Returns the model itself, typed as SaveApi.
   */
  SaveApi bindModel(VerifyPasswordModel model) {
    return model;
  }
}
