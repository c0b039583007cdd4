// Stand-in for MVPArms (com.jess.arms) 2.3.5: a Cache that keeps at most a given number of entries,
// dropping the least recently used one first.
package com.jess.arms.integration.cache;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<K, V> implements Cache<K, V> {
    private final LinkedHashMap<K, V> mEntries;

    public LruCache(final int maxSize) {
        this.mEntries = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > maxSize;
            }
        };
    }

    @Override
    public synchronized V get(K key) {
        return mEntries.get(key);
    }

    @Override
    public synchronized V put(K key, V value) {
        return mEntries.put(key, value);
    }

    @Override
    public synchronized V remove(K key) {
        return mEntries.remove(key);
    }
}
