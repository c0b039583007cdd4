/*
 * Loads pages of users from GithubApi through RxCache and logs when the lifecycle owner pauses.
 * Each page is cached under its own key. The Reply is unwrapped once, since this API returns the
 * list directly without a BaseJson envelope.
 */
package com.dorrarix.liandu.mvp.model;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.dorrarix.liandu.contract.UserListApi;
import com.dorrarix.liandu.mvp.model.cache.CacheProviders;
import com.dorrarix.liandu.mvp.model.api.GithubApi;
import com.dorrarix.liandu.mvp.model.entity.User;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.Reply;
import io.rx_cache2.EvictDynamicKey;

import java.util.List;

import timber.log.Timber;

public class UserModel extends BaseModel implements UserListApi {
    /**
     * Only the repository manager is taken, and BaseModel stores it as mRepositoryManager for
     * fetchUsers.
     */
    public UserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs on ON_PAUSE only if this model is registered as an observer of a Lifecycle; it logs a
     * debug line and releases nothing itself.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource", new Object[0]);
    }

    @Override
    public Observable<List<User>> fetchUsers(final int page, final boolean updateCache) {
        // The page size is fixed at 10, so page 3 asks for listUsers(3, 10). The request is not
        // sent until the cache provider subscribes to it.
        final Observable<List<User>> respObservable =
                mRepositoryManager.obtainRetrofitService(GithubApi.class).listUsers(page,10);
        // Route the request through the cache, keyed by page
        return Observable.just(respObservable).flatMap(new Function<Observable<List<User>>, ObservableSource<List<User>>>() {
            @Override
            public ObservableSource<List<User>> apply(@NonNull Observable<List<User>> listObservable) throws Exception {
                // DynamicKey(page) stores each page under its own key, and updateCache goes to EvictDynamicKey
                // unchanged.
                return mRepositoryManager
                        .obtainCacheService(CacheProviders.class)
                        .getUsers(listObservable,new DynamicKey(page), new EvictDynamicKey(updateCache))
                        .map(new Function<Reply<List<User>>, List<User>>() {
                            @Override
                            public List<User> apply(Reply<List<User>> listReply) throws Exception {
                                // One level of unwrapping is enough here, because Reply.getData()
                                // already holds the List<User>.
                                return listReply.getData();
                            }
                        });
            }
        });
    }
}
