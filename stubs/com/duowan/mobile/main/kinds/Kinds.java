// Stand-in for the A/B kinds SDK (outside code): its entry. The start injects each module's syringe; a caller asks
// for a Kind and gets the implementation of the test this device is in.
package com.duowan.mobile.main.kinds;

import android.content.Context;

import com.duowan.mobile.main.kinds.wrapper.KindWrapper;

import java.util.HashMap;
import java.util.Map;

public final class Kinds {

    private static final Map<String, Class<? extends Kind>> sFeatures = new HashMap<>();
    private static final Map<Class<? extends Kind>, KindWrapper<?, ?>> sWrappers = new HashMap<>();
    private static KindStorage sStorage;

    private Kinds() {
    }

    /** The start: the device's tests live in context's storage; each syringe registers its layers. */
    public static synchronized void init(Context context, KindMapSyringe... syringes) {
        sStorage = new KindStorage(context);
        sFeatures.clear();
        sWrappers.clear();
        Map<Class<? extends Kind>, Class<? extends KindWrapper<?, ?>>> wrappers = new HashMap<>();
        for (KindMapSyringe syringe : syringes) {
            syringe.injectFeatureInto(sFeatures, wrappers);
        }
        for (Map.Entry<Class<? extends Kind>, Class<? extends KindWrapper<?, ?>>> entry : wrappers.entrySet()) {
            try {
                sWrappers.put(entry.getKey(), entry.getValue().getConstructor(KindStorage.class, Class.class)
                        .newInstance(sStorage, entry.getKey()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot build " + entry.getValue(), e);
            }
        }
    }

    public static synchronized KindStorage storage() {
        return sStorage;
    }

    /** The Kind that a layer id names, or null. */
    public static synchronized Class<? extends Kind> layer(String layerId) {
        return sFeatures.get(layerId);
    }

    /** The implementation of kind for the test this device is in, or null for an unknown kind. */
    @SuppressWarnings("unchecked")
    public static synchronized <T extends Kind> T of(Class<T> kind) {
        KindWrapper<?, ?> wrapper = sWrappers.get(kind);
        return wrapper == null ? null : (T) wrapper.get();
    }
}
