// Stand-in for the config-center SDK (outside code): the registry of a plug-in's configs by data class,
// and a local store of each config's key-values that the host fills in place of the remote service.
package com.example.configcenter;

import android.util.Log;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Publess {

    private static final String TAG = "Publess";
    private static final Gson GSON = new Gson();
    private static final Logger LOGGER = new Logger();
    private static final Map<Class<?>, BaseConfig<?>> sConfigs = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, String>> sStore = new ConcurrentHashMap<>();

    private Publess() {
    }

    public static Gson gson() {
        return GSON;
    }

    public static Logger logger() {
        return LOGGER;
    }

    /** Adds a plug-in's configs (its generated initializer) to the registry. */
    public static void register(PluginInitialization initialization) {
        initialization.loadInto(sConfigs);
    }

    /** The config registered for the data class. */
    @SuppressWarnings("unchecked")
    public static <T> BaseConfig<T> of(Class<T> dataClass) {
        BaseConfig<T> config = (BaseConfig<T>) sConfigs.get(dataClass);
        if (config == null) {
            throw new IllegalArgumentException("no config registered for " + dataClass.getName());
        }
        return config;
    }

    /** The host stores the key-values of a config (null removes them). */
    public static void putConfigData(String bssCode, String name, Map<String, String> data) {
        if (data == null) {
            sStore.remove(key(bssCode, name));
        } else {
            sStore.put(key(bssCode, name), new HashMap<>(data));
        }
    }

    static Map<String, String> configData(String bssCode, String name) {
        return sStore.get(key(bssCode, name));
    }

    private static String key(String bssCode, String name) {
        return bssCode + '/' + name;
    }

    public static final class Logger {
        public void e(Throwable t) {
            Log.e(TAG, "config parse error", t);
        }
    }
}
