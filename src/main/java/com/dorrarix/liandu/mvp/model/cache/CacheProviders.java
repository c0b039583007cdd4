/*
 * Declares the RxCache providers: each method takes the Observable that fetches fresh data, a
 * DynamicKey that keeps separate cache entries per key, and an EvictProvider that can force the
 * cached value to be dropped. Each returns the data wrapped in a Reply, and LifeCache sets how
 * long an entry stays valid.
 */
package com.dorrarix.liandu.mvp.model.cache;

import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Categorie;
import com.dorrarix.liandu.mvp.model.entity.User;

import io.reactivex.Observable;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface CacheProviders {

    /**
     * User lists expire after two minutes, much sooner than the categories and keywords below.
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<User>>> getUsers(Observable<List<User>> oUsers, DynamicKey idleTimeout, EvictProvider evictProvider);

    @LifeCache(duration = 30,timeUnit = TimeUnit.DAYS)
    Observable<Reply<BaseJson<List<Categorie>>>> getCategories(Observable<BaseJson<List<Categorie>>> oCategories, DynamicKey idleTimeout, EvictProvider evictProvider);


    @LifeCache(duration = 1,timeUnit = TimeUnit.DAYS)
    Observable<Reply<BaseJson<List<String>>>> getKeywords(Observable<BaseJson<List<String>>> oKeywords, DynamicKey idleTimeout, EvictProvider evictProvider);
}
