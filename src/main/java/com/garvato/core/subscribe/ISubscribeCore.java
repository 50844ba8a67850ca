package com.garvato.core.subscribe;

import com.garvato.core.IBaseCore;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The host's subscriptions (follows) of the signed-in user to anchors. Its clients
 * (ISubscribeClient, through ICoreManagerBase.addClient) hear each result.
 */
public interface ISubscribeCore extends IBaseCore {

    Completable subscribeObservable(long anchorUid);

    Completable unSubscribeObservable(long anchorUid);

    /** Whether the signed-in user follows the anchor. */
    Single<Boolean> querySubscribeObservable(long anchorUid);
}
