/*
 * Supplies the two network calls behind changing the account's head image. One asks the server for
 * an upload token for a given file name, and the other writes an image address into the profile.
 * Both return the Retrofit observable untouched, so the subscriber handles status and data.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.AvatarApi;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.QiNiuToken;
import com.dorrarix.liandu.mvp.model.api.ApiService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class AccountDetailsModel extends BaseModel implements AvatarApi {

    public AccountDetailsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseJson<QiNiuToken>> fetchQiNiuToken(String fileName) {
        // The envelope is returned as is, and the caller reads the QiNiuToken from its data;
        // fileName is sent without any check.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getQiNiuToken(fileName);
    }

    @Override
    public Observable<BaseJson> doUpDateHeadimage(String avatarUrl) {
        // only the head image is sent, the other profile fields stay null
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .updateProfile(avatarUrl,null,null,null);
    }
}
