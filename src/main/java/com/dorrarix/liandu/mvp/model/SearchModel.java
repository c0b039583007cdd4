package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.SearchApi;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Search;
import com.dorrarix.liandu.mvp.model.cache.CacheProviders;
import com.dorrarix.liandu.mvp.model.api.ApiService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;

import java.util.List;

/**
 * Serves the search screen with two calls. fetchHotKeys reads the hot keyword list through
 * RxCache, while search sends a paged title query straight to the network and strips the BaseJson
 * wrapper. The two share no state beyond the repository manager.
 */
public class SearchModel extends BaseModel implements SearchApi {

    public SearchModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Always uses the fixed key "hotkey" and EvictDynamicKey(false), so callers cannot force a refresh through
     * this method.
     */
    @Override
    public Observable<List<String>> fetchHotKeys() {
        // Only the observable is built here; the keyword request runs if the cache provider
        // subscribes to it, which happens when the cache has no usable entry under "hotkey".
        Observable<BaseJson<List<String>>> responseObservable = mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getHotKeywords();
        // Route the request through the cache under the "hotkey" key
        return Observable.just(responseObservable)
                .flatMap(new Function<Observable<BaseJson<List<String>>>,
                        ObservableSource<List<String>>>() {
            @Override
            public ObservableSource<List<String>> apply(Observable<BaseJson<List<String>>> baseJson) throws Exception {
                // The reply is unwrapped twice: Reply.getData() gives the cached BaseJson, and its
                // getData() gives the keyword list.
                return mRepositoryManager
                        .obtainCacheService(CacheProviders.class)
                        .getKeywords(baseJson, new DynamicKey("hotkey"),new EvictDynamicKey(false))
                        .map(listReply -> listReply.getData().getData());
            }
        });
    }


    @Override
    public Observable<Search> search(String title,  int page, int pageSize) {
        // title, page and pageSize are passed in order, followed by a fixed empty string as the
        // fourth argument. Results are never cached, so each subscription sends a new request.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).searchMedias(title,page,pageSize,"")
                .flatMap(new Function<BaseJson<Search>, ObservableSource<Search>>() {
                    // Each reply becomes one emitted Search, and a null payload makes
                    // Observable.just throw, so the subscriber sees onError.
                    @Override
                    public ObservableSource<Search> apply(BaseJson<Search> searchBaseJson) throws Exception {
                        return Observable.just(searchBaseJson.getData());
                    }
                });
    }
}
