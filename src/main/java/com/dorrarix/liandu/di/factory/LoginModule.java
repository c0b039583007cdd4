/*
 * Keeps the LoginView2 passed in, for LoginViewProvider to read. It returns a LoginModel
 * unchanged, typed as LoginModel2, for LoginFactory.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.LoginModel2;
import com.dorrarix.liandu.contract.LoginView2;
import com.dorrarix.liandu.mvp.model.LoginModel;

public class LoginModule {
  private LoginView2 view;

  public LoginModule(LoginView2 view) {
    this.view = view;
  }

  LoginView2 getView() {
      return view;
  }
  LoginModel2 provideLogin(LoginModel model) {
    return model;
  }

}
