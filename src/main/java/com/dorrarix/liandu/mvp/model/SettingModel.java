package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.VersionApi;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Version;
import com.dorrarix.liandu.mvp.model.api.ApiService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * Asks the server for update information for a given version and returns the raw
 * BaseJson<Version>. It uses the same getUpdateVersion call as MainModel.getVersion.
 */
public class SettingModel extends BaseModel implements VersionApi {

    public SettingModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseJson<Version>> fetchVersion(String version) {
        // The version string goes to the service unchanged, so any parsing or comparison of
        // versions happens in the caller.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUpdateVersion(version);
    }
}
