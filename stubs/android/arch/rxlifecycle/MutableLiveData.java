// Stand-in for android.arch.rxlifecycle.MutableLiveData (no registry serves it): a live value as an Rx
// Observable; each observer gets the latest value set, then every later one.
package android.arch.rxlifecycle;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;

public class MutableLiveData<T> extends Observable<T> {

    private final BehaviorSubject<T> mSubject = BehaviorSubject.create();

    public void setValue(T value) {
        mSubject.onNext(value);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        mSubject.subscribe(observer);
    }
}
