package com.yy.mobile.ylink.bridge;

import com.yy.mobile.ylink.bridge.coreapi.BaseApi;

import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

/**
 * Hands out the APIs of the host. The host lists its BaseApi implementations in META-INF/services;
 * each is found under every API class that it extends.
 */
public class CoreApiManager {

    private static final CoreApiManager INSTANCE = new CoreApiManager();

    private Map<Class<?>, BaseApi> mApis;

    public static CoreApiManager getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T extends BaseApi> T getApi(Class<T> cls) {
        if (mApis == null) {
            mApis = new HashMap<>();
            for (BaseApi api : ServiceLoader.load(BaseApi.class, CoreApiManager.class.getClassLoader())) {
                for (Class<?> c = api.getClass(); c != BaseApi.class && c != null; c = c.getSuperclass()) {
                    mApis.put(c, api);
                }
            }
        }
        return (T) mApis.get(cls);
    }
}
