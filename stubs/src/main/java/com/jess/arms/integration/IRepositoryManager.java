// Stand-in for MVPArms (com.jess.arms) 2.3.5: hands out the Retrofit services and RxCache providers.
package com.jess.arms.integration;

public interface IRepositoryManager {

    /** The Retrofit implementation of the service interface, made once and then reused. */
    <T> T obtainRetrofitService(Class<T> service);

    /** The RxCache implementation of the cache-provider interface, made once and then reused. */
    <T> T obtainCacheService(Class<T> cache);
}
