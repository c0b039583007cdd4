/*
 * Sends a single profile edit to the server. The text passed to updatePassword travels in the
 * second of updateProfile's four slots, and the server's reply comes back in its raw BaseJson
 * envelope.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.PasswordApi;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.api.ApiService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class AccountEditNicknameModel extends BaseModel implements PasswordApi {

    public AccountEditNicknameModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The reply status is not inspected here; the subscriber decides what counts as success, and
     * the string is forwarded exactly as given.
     */
    @Override
    public Observable<BaseJson> updatePassword(String nickname) {
        // only the nickname is sent, the other profile fields stay null
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .updateProfile(null,nickname,null,null);
    }
}
