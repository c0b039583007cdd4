/*
 * Loads home-screen data: categories and hot keywords through an RxCache layer, and the user
 * profile directly from the network. For the two cached lists, the Retrofit observable is created
 * first and wrapped with Observable.just. flatMap then hands that unsubscribed request to a
 * CacheProviders method along with a fixed DynamicKey, and the reply is unwrapped twice to reach
 * the list. The profile request skips the cache and returns the BaseJson as the service emits it.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.HomeApi;
import com.dorrarix.liandu.mvp.model.cache.CacheProviders;
import com.dorrarix.liandu.mvp.model.api.ApiService;
import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Categorie;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;

import java.util.List;

public class WelcomeModel extends BaseModel implements HomeApi {
    public WelcomeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    /**
     * The Retrofit call is built eagerly but not subscribed until the cache provider subscribes
     * inside flatMap. EvictDynamicKey(true) makes RxCache drop any stored entry for the
     * "categorie" key, so this request goes to the network each time. listReply.getData() unwraps
     * the RxCache Reply to the BaseJson, and the second getData() takes its list. In RxJava 2, a
     * null list fails the stream with a NullPointerException.
     */
    @Override
    public Observable<List<Categorie>> fetchCategories() {
        // The network request is routed through the cache provider, keyed by "categorie"
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getCategories())
                .flatMap(new Function<Observable<BaseJson<List<Categorie>>>, ObservableSource<List<Categorie>>>() {
                    @Override
                    public ObservableSource<List<Categorie>> apply(Observable<BaseJson<List<Categorie>>> listObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CacheProviders.class).getCategories(listObservable,
                                new DynamicKey("categorie"), new EvictDynamicKey(true))
                                .map(listReply -> listReply.getData().getData());
                    }
                });
    }

    /**
     * Only delegates to BaseModel cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Follows the same wrap-then-cache pattern as fetchCategories, but uses getHotKeywords,
     * CacheProviders.getKeywords and the key "hotkey". Because eviction is requested for that key,
     * cached keywords are dropped and refetched on each call. The double getData() unwraps the
     * Reply and then the BaseJson to the string list.
     */
    @Override
    public Observable<List<String>> fetchTags() {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getHotKeywords())
                .flatMap(new Function<Observable<BaseJson<List<String>>>, ObservableSource<List<String>>>() {
                    @Override
                    public ObservableSource<List<String>> apply(Observable<BaseJson<List<String>>> keywords) throws Exception {
                        return mRepositoryManager.obtainCacheService(CacheProviders.class).getKeywords(keywords,
                                new DynamicKey("hotkey"),new EvictDynamicKey(true))
                                .map(listReply -> listReply.getData().getData());
                    }
                });
    }


    /**
     * Returns the profile observable straight from the service, with no cache layer and no
     * unwrapping. Callers must read the UserBean out of the BaseJson themselves.
     */
    @Override
    public Observable<BaseJson<Account.UserBean>> fetchUserInfo() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getProfile();

    }
}
