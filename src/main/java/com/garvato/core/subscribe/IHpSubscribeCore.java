package com.garvato.core.subscribe;

import com.garvato.core.IBaseCore;

import io.reactivex.Completable;

/**
 * Subscribes to (follows) and unsubscribes from anchors.
 */
public interface IHpSubscribeCore extends IBaseCore {

    Completable subscribe(long anchorUid);

    Completable unSubscribe(long anchorUid);
}
