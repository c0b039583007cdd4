/*
 * Loads the account profile through getProfile, which takes no arguments, and returns the envelope
 * whose data is an Account.UserBean.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.UserApi;
import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.api.ApiService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class AccountModel extends BaseModel implements UserApi {

    public AccountModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    /**
     * The envelope is not unwrapped, so the subscriber reads getData() and any status fields
     * itself; the request only runs once the observable is subscribed.
     */
    @Override
    public Observable<BaseJson<Account.UserBean>> fetchUser() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getProfile();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
