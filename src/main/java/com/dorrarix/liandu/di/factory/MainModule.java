/*
 * Holds the VersionView2 given at construction for MainViewProvider. It returns a MainModel
 * unchanged, typed as AccountModel2, for MainFactory.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.AccountModel2;
import com.dorrarix.liandu.contract.VersionView2;
import com.dorrarix.liandu.mvp.model.MainModel;

public class MainModule {
  private VersionView2 view;

  public MainModule(VersionView2 view) {
    this.view = view;
  }

  VersionView2 getView() {
    return view;
  }

  AccountModel2 provideMain(MainModel model) {
    return model;
  }

}
