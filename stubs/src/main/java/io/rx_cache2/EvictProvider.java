// Stand-in for RxCache (io.rx_cache2) 1.8: when evict is true, the provider's records are dropped
// and its loader is called.
package io.rx_cache2;

public class EvictProvider {
    private final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
