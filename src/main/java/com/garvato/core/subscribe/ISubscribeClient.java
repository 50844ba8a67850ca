/*
 * Callbacks that deliver subscription results to listeners: the list fetch, subscribe, unsubscribe
 * and the subscriber-count query each report here.
 */
package com.garvato.core.subscribe;

import java.util.List;

/**
 * Hears the results of ISubscribeCore.
 */
public interface ISubscribeClient {

    void onGetSubscribeList(long uid, List<SubscribeInfo> subscribes, boolean hasSubscribed);

    void onSubscribeResult(long uid, boolean success, String msg);

    void onUnSubscribeResult(long anchorUid, boolean success);

    void onQuerySubscribeNumResult(long anchorUid, long subscribeNum);
}
