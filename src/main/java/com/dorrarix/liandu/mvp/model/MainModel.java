/*
 * Groups the main screen's account calls: login with a type, code and signature, the fan count,
 * logout and the update check. Each method looks up ApiService from the repository manager and
 * returns its observable unchanged. Callers therefore get the BaseJson wrapper, and the request
 * runs only when they subscribe.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.UserNum;
import com.dorrarix.liandu.mvp.model.entity.Version;
import com.dorrarix.liandu.mvp.model.api.ApiService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class MainModel extends BaseModel implements com.dorrarix.liandu.contract.AccountModel2 {

    public MainModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson<Account>> loginWithCode(String type, String code,String signature) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).wxLogin(type,code,signature);
    }

    @Override
    public Observable<BaseJson<UserNum>> getUserNum(){
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUserFansNum();
    }

    @Override
    public Observable<BaseJson> logout(){
        // The logout request carries System.currentTimeMillis() as a decimal string, so the
        // argument has a new value on each call.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).logout(System.currentTimeMillis()+"");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseJson<Version>> getVersion(String versionCode) {
        // This hits the same getUpdateVersion endpoint as SettingModel.fetchVersion, and the
        // version code is passed through as given.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUpdateVersion(versionCode);
    }

}
