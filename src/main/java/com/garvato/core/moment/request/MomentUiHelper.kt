/*
 * Turns refresh and load-more requests into streams: each perform call sets true, which observers
 * of the matching stream receive.
 */
package com.garvato.core.moment.request

import android.arch.rxlifecycle.MutableLiveData

import io.reactivex.Observable
import io.reactivex.Single

import me.drakeet.multitype.MultiTypeAdapter

class MomentUiHelper {

    private val refresh: MutableLiveData<Boolean> = MutableLiveData()

    private val loadMore: MutableLiveData<Boolean> = MutableLiveData()

    fun refreshObservable(): Observable<Boolean> = refresh

    fun loadMoreObservable(): Observable<Boolean> = loadMore

    /**
     * Takes only the first refresh value, so performInit, which goes through performRefresh,
     * completes it.
     */
    fun initSingle(): Single<Boolean> = refresh.firstOrError()

    fun performRefresh() = refresh.setValue(true)

    fun performLoadMore() = loadMore.setValue(true)

    fun performInit() = performRefresh()

    fun adapterSingle(adapter: MultiTypeAdapter): Single<MultiTypeAdapter> = Single.just(adapter)!!

}
