/*
 * Submits a self introduction as a profile update. The string given to submitFeedback fills the
 * third of updateProfile's four slots, and the reply comes back as an untouched BaseJson
 * observable.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.FeedbackApi;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.api.ApiService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class AccountEditSelfIntroModel extends BaseModel implements FeedbackApi {

    public AccountEditSelfIntroModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The string is forwarded exactly as given, with no trimming or length check in this method.
     */
    @Override
    public Observable<BaseJson> submitFeedback(String profile) {
        // only the self introduction is sent, the other profile fields stay null
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .updateProfile(null,null,profile,null);
    }

}
