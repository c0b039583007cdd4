package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.UserApi;
import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.api.LianduApi;
import com.google.gson.e_2;
import com.jess.arms.b.g;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * Loads user info with a request that takes no arguments.
 */
public class AccountModel extends BaseModel implements UserApi {

    public AccountModel(g repositoryManager, e_2 gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson<Account.UserBean>> fetchUser() {
        return a.a(LianduApi.class).getUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
