/*
 * Copies the given map into a HashMap wrapped as unmodifiable, so put, entry writes and source
 * changes have no effect here; iteration follows HashMap order, not the source's.
 */
package com.yy.mobile.model.collection;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A read-only copy of a map.
 */
public class ImmutableMap<K, V> extends AbstractMap<K, V> {

    private final Map<K, V> mMap;

    public ImmutableMap(Map<K, V> map) {
        mMap = Collections.unmodifiableMap(new HashMap<>(map));
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return mMap.entrySet();
    }

    @Override
    public V get(Object key) {
        return mMap.get(key);
    }
}
