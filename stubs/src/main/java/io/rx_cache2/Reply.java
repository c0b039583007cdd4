// Stand-in for RxCache (io.rx_cache2) 1.8: what a provider emits: the data, from the cache or the loader.
package io.rx_cache2;

public final class Reply<T> {
    private final T data;

    public Reply(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
