/*
 * Keeps the AvatarView given at construction for later lookup and offers bindModel, an identity
 * step that retypes an AccountDetailsModel as AvatarApi.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.mvp.model.AccountDetailsModel;
import com.dorrarix.liandu.contract.AvatarApi;
import com.dorrarix.liandu.contract.AvatarView;

public class AccountDetailsModule{
    private AvatarView view;

    public AccountDetailsModule(AvatarView view) {
        this.view = view;
    }

    AvatarView getView(){
        return view;
    }

    AvatarApi bindModel(AccountDetailsModel model){
        return model;
    }

}
