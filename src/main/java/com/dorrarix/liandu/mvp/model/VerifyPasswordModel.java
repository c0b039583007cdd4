/*
 * Forwards two form submissions to the Retrofit ApiService obtained from the repository manager
 * and returns the resulting observables unchanged. saveInfo sends a captcha id, captcha code and
 * mail address to resetPassword, while saveInfoFull adds a password and calls register. No caching
 * or mapping is applied, so each subscriber receives the raw BaseJson response.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.SaveApi;
import com.dorrarix.liandu.mvp.model.api.ApiService;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class VerifyPasswordModel extends BaseModel implements SaveApi {
    public VerifyPasswordModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    /**
     * The service is looked up from the repository manager on each call. The arguments go to
     * resetPassword in the same order they arrive.
     */
    @Override
    public Observable<BaseJson> saveInfo(String captchaId, String captchaCode, String mail) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).resetPassword(captchaId,captchaCode,mail);
    }

    /**
     * Routes to register rather than resetPassword. It passes the same three captcha and mail
     * arguments plus the password as the fourth.
     */
    @Override
    public Observable<BaseJson> saveInfoFull(String captchaId, String captchaCode, String mail, String password) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).register(captchaId,captchaCode,mail,password);
    }


    /**
     * Adds nothing beyond the BaseModel cleanup it delegates to.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
