/*
 * Loads the category list through RxCache. The Retrofit call is built but not run here; it is
 * handed to the cache provider, which either replays the stored reply or subscribes to the call.
 * The result is unwrapped from Reply and BaseJson, so callers get a plain list.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.CategoryModel2;
import com.dorrarix.liandu.mvp.model.cache.CacheProviders;
import com.dorrarix.liandu.mvp.model.api.ApiService;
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

public class IndexModel extends BaseModel implements  CategoryModel2{

    /**
     * BaseModel keeps only the repository manager, and each call gets its Retrofit and cache
     * services from it.
     */
    public IndexModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * There is one cached list under the fixed key "categorie", whatever the caller. The refresh
     * flag goes to EvictDynamicKey unchanged.
     */
    @Override
    public Observable<List<Categorie>> getCategories(final boolean refresh) {
        // Building the Retrofit observable sends nothing yet; the request goes out only if the
        // cache provider subscribes to it.
        Observable<BaseJson<List<Categorie>>> json = mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getCategories();
        // Route the request through the cache under the "categorie" key
        return Observable.just(json).flatMap(new Function<Observable<BaseJson<List<Categorie>>>, ObservableSource<List<Categorie>>>() {
            @Override
            public ObservableSource<List<Categorie>> apply(Observable<BaseJson<List<Categorie>>> observable) throws Exception {
                // The map unwraps twice: Reply.getData() gives the BaseJson held by the cache, and
                // its getData() gives the list.
                return mRepositoryManager
                        .obtainCacheService(CacheProviders.class)
                        .getCategories(observable, new DynamicKey("categorie"),new EvictDynamicKey(refresh))
                        .map(listReply -> listReply.getData().getData());
            }
        });
    }

}
