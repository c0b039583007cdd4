package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.AvatarApi;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.QiNiuToken;
import com.dorrarix.liandu.mvp.model.api.LianduApi;
import com.google.gson.e_2;
import com.jess.arms.b.g;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * Avatar requests: an upload token for a file name, and a head image update. Both return the
 * response wrapper unopened, so callers check its status.
 */
public class AccountDetailsModel extends BaseModel implements AvatarApi {

    public AccountDetailsModel(g repositoryManager, e_2 gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseJson<QiNiuToken>> fetchQiNiuToken(String fileName) {
        return a.a(LianduApi.class).getQiNiuToken(fileName);
    }

    @Override
    public Observable<BaseJson> doUpDateHeadimage(String avatarUrl) {
        // only the head image is sent, the other profile fields stay null
        return a.a(LianduApi.class)
                .updateUserInfo(avatarUrl,null,null,null);
    }
}
