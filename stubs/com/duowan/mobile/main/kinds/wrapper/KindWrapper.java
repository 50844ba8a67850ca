// Stand-in for the A/B kinds SDK (outside code): hands out one Kind's implementation, chosen by a key (K) such as
// the test this device is in. Each implementation class is built once.
package com.duowan.mobile.main.kinds.wrapper;

import com.duowan.mobile.main.kinds.Kind;

import java.util.HashMap;
import java.util.Map;

public abstract class KindWrapper<T extends Kind, K> {

    private final Map<Class<? extends T>, T> mInstances = new HashMap<>();

    protected abstract K currentKey();

    protected abstract Class<? extends T> classFor(K key);

    public synchronized T get() {
        Class<? extends T> cls = classFor(currentKey());
        T kind = mInstances.get(cls);
        if (kind == null) {
            try {
                kind = cls.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot build " + cls, e);
            }
            mInstances.put(cls, kind);
        }
        return kind;
    }
}
