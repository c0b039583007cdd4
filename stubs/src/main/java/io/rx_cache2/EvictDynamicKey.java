// Stand-in for RxCache (io.rx_cache2) 1.8: when evict is true, only the record of the call's
// DynamicKey is dropped and the loader is called.
package io.rx_cache2;

public class EvictDynamicKey extends EvictProvider {

    public EvictDynamicKey(boolean evict) {
        super(evict);
    }
}
