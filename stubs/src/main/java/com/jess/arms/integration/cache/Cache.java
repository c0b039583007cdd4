// Stand-in for MVPArms (com.jess.arms) 2.3.5: the key-value cache that AppComponent.extras() returns.
package com.jess.arms.integration.cache;

import android.support.annotation.Nullable;

public interface Cache<K, V> {

    @Nullable
    V get(K key);

    /** Stores the value and returns the one it replaces, if any. */
    @Nullable
    V put(K key, V value);

    /** Removes the entry and returns its value, if any. */
    @Nullable
    V remove(K key);
}
