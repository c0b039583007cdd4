// Stand-in for ProgressManager (me.jessyan.progressmanager) 1.5: an OkHttp interceptor that
// reports the download progress of each response to the listeners registered for its URL.
package me.jessyan.progressmanager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.progressmanager.body.ProgressResponseBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public final class ProgressManager {
    /** Listeners hear of progress at most this often, in milliseconds (and once at the end). */
    private static final int REFRESH_TIME = 150;
    private static volatile ProgressManager sInstance;

    /** URL to listeners (kept for the life of the process). */
    private final Map<String, List<ProgressListener>> mResponseListeners = new HashMap<>();
    private final Interceptor mInterceptor = chain -> wrapResponseBody(chain.proceed(chain.request()));

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        if (sInstance == null) {
            synchronized (ProgressManager.class) {
                if (sInstance == null) {
                    sInstance = new ProgressManager();
                }
            }
        }
        return sInstance;
    }

    /** Adds the progress interceptor to the builder and returns the builder. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        if (builder == null) {
            throw new NullPointerException("builder can not be null");
        }
        return builder.addNetworkInterceptor(mInterceptor);
    }

    /** Reports the progress of every download of the URL to the listener. */
    public void addResponseListener(String url, ProgressListener listener) {
        if (url == null || listener == null) {
            throw new NullPointerException("url and listener can not be null");
        }
        synchronized (mResponseListeners) {
            List<ProgressListener> listeners = mResponseListeners.get(url);
            if (listeners == null) {
                listeners = new ArrayList<>();
                mResponseListeners.put(url, listeners);
            }
            listeners.add(listener);
        }
    }

    private Response wrapResponseBody(Response response) {
        if (response == null || response.body() == null) {
            return response;
        }
        List<ProgressListener> listeners = listenersFor(response.request().url());
        if (listeners.isEmpty()) {
            return response;
        }
        return response.newBuilder()
                .body(new ProgressResponseBody(response.body(), listeners, REFRESH_TIME))
                .build();
    }

    /**
     * The listeners of the URL: those registered under it exactly, else those registered under a
     * URL with the same scheme, host, port and path whose query parameters all appear in it (so
     * parameters that an interceptor adds, like a timestamp or a signature, don't hide it).
     */
    private List<ProgressListener> listenersFor(HttpUrl url) {
        List<ProgressListener> found = new ArrayList<>();
        synchronized (mResponseListeners) {
            List<ProgressListener> exact = mResponseListeners.get(url.toString());
            if (exact != null) {
                found.addAll(exact);
                return found;
            }
            for (Map.Entry<String, List<ProgressListener>> entry : mResponseListeners.entrySet()) {
                HttpUrl registered = HttpUrl.parse(entry.getKey());
                if (registered != null && covers(registered, url)) {
                    found.addAll(entry.getValue());
                }
            }
        }
        return found;
    }

    private static boolean covers(HttpUrl registered, HttpUrl url) {
        if (!registered.scheme().equals(url.scheme()) || !registered.host().equals(url.host())
                || registered.port() != url.port() || !registered.encodedPath().equals(url.encodedPath())) {
            return false;
        }
        for (String name : registered.queryParameterNames()) {
            if (!url.queryParameterValues(name).containsAll(registered.queryParameterValues(name))) {
                return false;
            }
        }
        return true;
    }
}
