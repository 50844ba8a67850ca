/*
 * Rx helpers: an error consumer that logs under a given tag, and a dispose call that tolerates
 * null and already-disposed handles.
 */
package com.yy.mobile.util;

import com.yy.mobile.util.log.MLog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RxUtils {

    /**
     * A subscriber's error handler that only logs, under the caller's tag.
     */
    public static Consumer<Throwable> errorConsumer(final String tag) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                MLog.error(tag, throwable);
            }
        };
    }

    public static void dispose(Disposable disposable) {
        // Skips null and already-disposed handles, so calling it twice is harmless.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
