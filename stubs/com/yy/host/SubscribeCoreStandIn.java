// Host stand-in (the host hands this core in): the signed-in user's subscriptions, held in memory.
package com.yy.host;

import com.garvato.core.ICoreManagerBase;
import com.garvato.core.subscribe.ISubscribeClient;
import com.garvato.core.subscribe.ISubscribeCore;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Action;

public class SubscribeCoreStandIn implements ISubscribeCore {

    private final Set<Long> mSubscribed = ConcurrentHashMap.newKeySet();

    @Override
    public Completable subscribeObservable(final long anchorUid) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                mSubscribed.add(anchorUid);
                for (ISubscribeClient client : ICoreManagerBase.getClients(ISubscribeClient.class)) {
                    client.onSubscribeResult(anchorUid, true, "");
                }
            }
        });
    }

    @Override
    public Completable unSubscribeObservable(final long anchorUid) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                boolean removed = mSubscribed.remove(anchorUid);
                for (ISubscribeClient client : ICoreManagerBase.getClients(ISubscribeClient.class)) {
                    client.onUnSubscribeResult(anchorUid, removed);
                }
            }
        });
    }

    @Override
    public Single<Boolean> querySubscribeObservable(final long anchorUid) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return mSubscribed.contains(anchorUid);
            }
        });
    }
}
