/*
 * Contract for fever-value queries: a search with no parameters and a per-anchor lookup by uid,
 * each answered as a Flowable of its protobuf response.
 */
package com.garvato.core.hotlist

import com.yy.ent.fevervalue.domain.pb.nano.FeverValue.FeverValueAnchorResp
import com.yy.ent.fevervalue.domain.pb.nano.FeverValue.FeverValueSearchResp
import com.garvato.core.IBaseCore

import io.reactivex.Flowable

interface IHotListCore : IBaseCore {

    fun requestFeverValueSearch(): Flowable<FeverValueSearchResp>

    fun requestAnchorFeverValue(uid: Long): Flowable<FeverValueAnchorResp>
}
