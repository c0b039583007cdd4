// Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager) 1.4: adds its interceptor to the
// OkHttp builder. The real library swaps a request's base URL for a domain registered under the
// name in the request's "Domain-Name" header; the app registers no domain, so the interceptor
// only takes that header off the request.
package me.jessyan.retrofiturlmanager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class RetrofitUrlManager {
    private static final String DOMAIN_NAME_HEADER = "Domain-Name";
    private static volatile RetrofitUrlManager sInstance;

    private final Interceptor mInterceptor = chain -> {
        Request request = chain.request();
        if (request.header(DOMAIN_NAME_HEADER) != null) {
            request = request.newBuilder().removeHeader(DOMAIN_NAME_HEADER).build();
        }
        return chain.proceed(request);
    };

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        if (sInstance == null) {
            synchronized (RetrofitUrlManager.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitUrlManager();
                }
            }
        }
        return sInstance;
    }

    /** Adds the interceptor to the builder and returns the builder. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        if (builder == null) {
            throw new NullPointerException("builder can not be null");
        }
        return builder.addInterceptor(mInterceptor);
    }
}
