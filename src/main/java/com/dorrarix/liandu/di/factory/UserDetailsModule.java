/*
 * Holds the SubscribeView given at construction for UserDetailsViewProvider to read. It returns a
 * UserDetailsModel unchanged, typed as UserDetailsApi, for UserDetailsFactory.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.SubscribeView;
import com.dorrarix.liandu.contract.UserDetailsApi;
import com.dorrarix.liandu.mvp.model.UserDetailsModel;

public class UserDetailsModule {
  private SubscribeView view;

  public UserDetailsModule(SubscribeView view) {
    this.view = view;
  }

  SubscribeView getView() {
    return view;
  }

  UserDetailsApi provideUserDetails(UserDetailsModel model) {
    return model;
  }

}
