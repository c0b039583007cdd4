package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.UserApi;
import com.dorrarix.liandu.contract.RefreshView;
import com.dorrarix.liandu.mvp.model.AccountModel;

/**
 * Holds the RefreshView given at construction for the view factory.
 */
public class AccountModule {
  private RefreshView view;

  public AccountModule(RefreshView view) {
    this.view = view;
  }

  RefreshView getView() {
    return view;
  }

  /**
   * Returns the model itself, typed as UserApi.
   */
  UserApi bindModel(AccountModel model) {
    return model;
  }
}
