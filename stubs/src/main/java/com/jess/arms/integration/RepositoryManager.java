// Stand-in for MVPArms (com.jess.arms) 2.3.5: IRepositoryManager over one Retrofit and one RxCache.
package com.jess.arms.integration;

import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import io.rx_cache2.internal.RxCache;
import retrofit2.Retrofit;

/**
 * This stub keeps services in plain HashMaps that never evict; MVPArms's RepositoryManager keeps
 * them in Caches built by the app's Cache.Factory and also offers clearAllCache.
 */
public class RepositoryManager implements IRepositoryManager {
    private final Callable<Retrofit> mRetrofitSource;
    private final Callable<RxCache> mRxCacheSource;
    private Retrofit mRetrofit;
    private RxCache mRxCache;
    private final Map<String, Object> mRetrofitServices = new HashMap<>();
    private final Map<String, Object> mCacheServices = new HashMap<>();

    /** Retrofit and RxCache are built on first use, from these sources. */
    public RepositoryManager(Callable<Retrofit> retrofit, Callable<RxCache> rxCache) {
        this.mRetrofitSource = retrofit;
        this.mRxCacheSource = rxCache;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Preconditions.checkNotNull(service, "service == null");
        Object found = mRetrofitServices.get(service.getCanonicalName());
        if (found == null) {
            if (mRetrofit == null) {
                mRetrofit = build(mRetrofitSource);
            }
            found = mRetrofit.create(service);
            mRetrofitServices.put(service.getCanonicalName(), found);
        }
        return (T) found;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainCacheService(Class<T> cache) {
        Preconditions.checkNotNull(cache, "cache == null");
        Object found = mCacheServices.get(cache.getCanonicalName());
        if (found == null) {
            if (mRxCache == null) {
                mRxCache = build(mRxCacheSource);
            }
            found = mRxCache.using(cache);
            mCacheServices.put(cache.getCanonicalName(), found);
        }
        return (T) found;
    }

    private static <X> X build(Callable<X> source) {
        try {
            return source.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
