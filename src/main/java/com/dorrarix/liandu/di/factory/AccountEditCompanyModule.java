/*
 * Stores the LoginView passed to the constructor and returns it on request. bindModel passes an
 * AccountEditCompanyModel through unchanged, typed as SubscribeModel.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.mvp.model.AccountEditCompanyModel;
import com.dorrarix.liandu.contract.LoginView;
import com.dorrarix.liandu.contract.SubscribeModel;

public class AccountEditCompanyModule{
    private LoginView view;

    public AccountEditCompanyModule(LoginView view) {
        this.view = view;
    }

    LoginView getView(){
        return view;
    }

    SubscribeModel bindModel(AccountEditCompanyModel model){
        return model;
    }

}
