package com.yy.mobile;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's event bus: events are posted as objects and received as Rx streams by their class.
 */
public class RxBus {

    private static final RxBus DEFAULT = new RxBus();

    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public <T> Observable<T> register(Class<T> eventType) {
        return mBus.ofType(eventType);
    }

    /**
     * @param mainThread deliver on the main thread, whichever thread posted
     */
    public <T> Observable<T> register(Class<T> eventType, boolean mainThread) {
        Observable<T> stream = register(eventType);
        return mainThread ? stream.observeOn(AndroidSchedulers.mainThread()) : stream;
    }
}
