// Stand-in for the config-center SDK (outside code): one remote config (its name, bss code, default
// and parser); pull() yields its data from the key-values that Publess holds for it.
package com.example.configcenter;

import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Single;

public abstract class BaseConfig<T> {

    protected abstract T defaultValue();

    public abstract String getBssCode();

    public abstract String getName();

    public abstract DataParser<T> dataParser();

    /** The parsed key-values of this config, or its default while the store has none. */
    public Single<T> pull() {
        return Single.fromCallable(new Callable<T>() {
            @Override
            public T call() {
                Map<String, String> data = Publess.configData(getBssCode(), getName());
                return data == null ? defaultValue() : dataParser().parse(data);
            }
        });
    }
}
