// Stand-in for RxCache (io.rx_cache2) 1.8: RxCache.Builder and the providers that using() makes.
// A provider method takes the loader Observable, a DynamicKey and an EvictProvider and returns
// Observable<Reply<T>>: a record younger than its @LifeCache comes from memory or from disk (JSON
// under the persistence directory); otherwise the loader is called and its data is saved. An
// evict drops the record(s) and calls the loader. When the loader fails, the expired (or evicted)
// record is answered instead if useExpiredDataIfLoaderNotAvailable(true) was set, else the
// loader's error goes on.
// (The real persistence(...) takes a Jolyglot serializer; this one takes the Gson directly.)
package io.rx_cache2.internal;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

public final class RxCache {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /** Separates the provider from the dynamic key in record names (URL-encoding never makes it). */
    private static final String SEPARATOR = "~";

    private final File mDirectory;
    private final Gson mGson;
    private final boolean mUseExpiredDataIfLoaderNotAvailable;
    private final Map<String, Record> mMemory = new HashMap<>();

    private RxCache(Builder builder, File directory, Gson gson) {
        this.mDirectory = directory;
        this.mGson = gson;
        this.mUseExpiredDataIfLoaderNotAvailable = builder.useExpiredDataIfLoaderNotAvailable;
    }

    /** An implementation of the providers interface backed by this cache. */
    @SuppressWarnings("unchecked")
    public <T> T using(final Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    return provide(method, args == null ? new Object[0] : args);
                });
    }

    private Observable<Reply<Object>> provide(Method method, Object[] args) {
        Observable<?> loader = null;
        DynamicKey dynamicKey = null;
        EvictProvider evictProvider = null;
        for (Object arg : args) {
            if (arg instanceof Observable) {
                loader = (Observable<?>) arg;
            } else if (arg instanceof DynamicKey) {
                dynamicKey = (DynamicKey) arg;
            } else if (arg instanceof EvictProvider) {
                evictProvider = (EvictProvider) arg;
            }
        }
        if (loader == null) {
            throw new IllegalArgumentException(method.getName() + " needs an Observable loader argument");
        }
        final Observable<?> source = loader;
        final String provider = encode(method.getDeclaringClass().getName() + "." + method.getName());
        final String name = provider + SEPARATOR
                + encode(dynamicKey == null ? "" : String.valueOf(dynamicKey.getDynamicKey()));
        final EvictProvider evict = evictProvider;
        final Type dataType = dataTypeOf(method);
        LifeCache lifeCache = method.getAnnotation(LifeCache.class);
        final long lifeMillis = lifeCache == null ? 0 : lifeCache.timeUnit().toMillis(lifeCache.duration());

        return Observable.defer(() -> {
            final Record record = retrieve(name, dataType);
            if (evict != null && evict.evict()) {
                if (evict instanceof EvictDynamicKey) {
                    remove(name);
                } else {
                    removeProvider(provider);
                }
            } else if (record != null && !record.expired(lifeMillis)) {
                return Observable.just(new Reply<>(record.data));
            }
            return source.map(data -> {
                save(name, new Record(System.currentTimeMillis(), data), dataType);
                return new Reply<Object>(data);
            }).onErrorResumeNext((Throwable error) -> {
                if (record != null && mUseExpiredDataIfLoaderNotAvailable) {
                    return Observable.just(new Reply<>(record.data));
                }
                return Observable.error(error);
            });
        });
    }

    /** T of the method's Observable<Reply<T>>. */
    private static Type dataTypeOf(Method method) {
        Type observable = method.getGenericReturnType();
        if (observable instanceof ParameterizedType) {
            Type reply = ((ParameterizedType) observable).getActualTypeArguments()[0];
            if (reply instanceof ParameterizedType && ((ParameterizedType) reply).getRawType() == Reply.class) {
                return ((ParameterizedType) reply).getActualTypeArguments()[0];
            }
        }
        throw new IllegalArgumentException(method.getName() + " must return Observable<Reply<T>>");
    }

    private synchronized Record retrieve(String name, Type dataType) {
        Record record = mMemory.get(name);
        if (record != null) {
            return record;
        }
        File file = new File(mDirectory, name);
        if (!file.isFile()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), UTF8)) {
            JsonObject json = new JsonParser().parse(reader).getAsJsonObject();
            Object data = mGson.fromJson(json.get("data"), dataType);
            if (data == null) {
                return null;
            }
            record = new Record(json.get("savedAt").getAsLong(), data);
            mMemory.put(name, record);
            return record;
        } catch (IOException | RuntimeException e) {
            file.delete();
            return null;
        }
    }

    private synchronized void save(String name, Record record, Type dataType) {
        mMemory.put(name, record);
        JsonObject json = new JsonObject();
        json.addProperty("savedAt", record.savedAt);
        json.add("data", mGson.toJsonTree(record.data, dataType));
        mDirectory.mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(mDirectory, name)), UTF8)) {
            mGson.toJson(json, writer);
        } catch (IOException | RuntimeException e) {
            // The record stays in memory; the disk copy is only a second layer.
            new File(mDirectory, name).delete();
        }
    }

    private synchronized void remove(String name) {
        mMemory.remove(name);
        new File(mDirectory, name).delete();
    }

    private synchronized void removeProvider(String provider) {
        String prefix = provider + SEPARATOR;
        for (Iterator<String> it = mMemory.keySet().iterator(); it.hasNext(); ) {
            if (it.next().startsWith(prefix)) {
                it.remove();
            }
        }
        File[] files = mDirectory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().startsWith(prefix)) {
                    file.delete();
                }
            }
        }
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class Record {
        final long savedAt;
        final Object data;

        Record(long savedAt, Object data) {
            this.savedAt = savedAt;
            this.data = data;
        }

        /** A life of 0 (no @LifeCache) never expires. */
        boolean expired(long lifeMillis) {
            return lifeMillis > 0 && System.currentTimeMillis() - savedAt > lifeMillis;
        }
    }

    public static final class Builder {
        private boolean useExpiredDataIfLoaderNotAvailable;

        /** When the loader fails, answer with an expired record if there is one. */
        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            this.useExpiredDataIfLoaderNotAvailable = useExpiredDataIfLoaderNotAvailable;
            return this;
        }

        /** The cache, keeping its records in memory and as JSON files in the directory. */
        public RxCache persistence(File cacheDirectory, Gson gson) {
            if (cacheDirectory == null || gson == null) {
                throw new NullPointerException("cacheDirectory and gson are required");
            }
            cacheDirectory.mkdirs();
            return new RxCache(this, cacheDirectory, gson);
        }
    }
}
