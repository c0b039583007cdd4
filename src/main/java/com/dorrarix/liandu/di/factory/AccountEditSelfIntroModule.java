package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.FeedbackApi;
import com.dorrarix.liandu.contract.SelfIntroView;
import com.dorrarix.liandu.mvp.model.AccountEditSelfIntroModel;

/**
 * Holds the SelfIntroView given at construction for the view factory.
 */
public class AccountEditSelfIntroModule {
  private SelfIntroView view;

  public AccountEditSelfIntroModule(SelfIntroView view) {
    this.view = view;
  }

  SelfIntroView getView() {
    return view;
  }

  /**
   * Returns the model itself, typed as FeedbackApi.
   */
  FeedbackApi bindModel(AccountEditSelfIntroModel model) {
    return model;
  }
}
