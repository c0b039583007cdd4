/*
 * Sends the user name and password login request through ApiService and returns the raw
 * BaseJson<Account> reply, so any status check is left to the caller.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.LoginModel2;
import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.api.ApiService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class LoginModel extends BaseModel implements LoginModel2 {

    /**
     * BaseModel keeps only the repository manager, and obtainRetrofitService is asked again on
     * each call.
     */
    public LoginModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson<Account>> login(String userName, String passWord) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).login(userName, passWord);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
