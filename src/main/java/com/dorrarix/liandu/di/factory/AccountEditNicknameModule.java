package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.PasswordApi;
import com.dorrarix.liandu.contract.NicknameView;
import com.dorrarix.liandu.mvp.model.AccountEditNicknameModel;

/**
 * Holds the NicknameView given at construction for the view factory.
 */
public class AccountEditNicknameModule {
  private NicknameView view;

  public AccountEditNicknameModule(NicknameView view) {
    this.view = view;
  }

  NicknameView getView() {
    return view;
  }

  /**
   * Returns the model itself, typed as PasswordApi.
   */
  PasswordApi bindModel(AccountEditNicknameModel model) {
    return model;
  }
}
