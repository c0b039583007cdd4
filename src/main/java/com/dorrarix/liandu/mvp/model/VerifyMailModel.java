package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.CommentApi;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.api.ApiService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * Wraps two email steps, each returning the raw BaseJson. submitReport asks getEmailCode for a
 * code for an email and id. submitReportDetail sends type, token and id to verifyEmail.
 */
public class VerifyMailModel extends BaseModel implements CommentApi {

    public VerifyMailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseJson> submitReport(String email, int id) {
        // The email and id are passed as given, and the reply status is left for the caller to
        // check.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getEmailCode(email,id);
    }

    @Override
    public Observable<BaseJson> submitReportDetail(String type, String token, int id) {
        // type, token and id go to verifyEmail in that order, and nothing is validated here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).verifyEmail(type ,token,id);
    }
}
