/*
 * Builds fever-value protobuf requests and passes each one to the inherited sendEntRequest. The
 * response class passed with the request sets the Flowable's element type. The search request
 * carries no fields, and the anchor request sets only uid. Neither method keeps state, and each
 * call builds a new request object.
 */
package com.garvato.core.hotlist

import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.ent.fevervalue.domain.pb.nano.FeverValue.FeverValueAnchorReq
import com.yy.ent.fevervalue.domain.pb.nano.FeverValue.FeverValueAnchorResp
import com.yy.ent.fevervalue.domain.pb.nano.FeverValue.FeverValueSearchReq
import com.yy.ent.fevervalue.domain.pb.nano.FeverValue.FeverValueSearchResp
import com.garvato.core.AbstractBaseCore
import com.garvato.core.ent.protos.IEntProtocol

import io.reactivex.Flowable

@DartsRegister(dependent = IHotListCore::class)
class HotListCoreImpl : AbstractBaseCore(), IHotListCore {

    override fun requestFeverValueSearch(): Flowable<FeverValueSearchResp> {
        val req = FeverValueSearchReq()
        return sendEntRequest<FeverValueSearchResp>(FeverValueSearchResp::class.java, req as IEntProtocol)
    }

    override fun requestAnchorFeverValue(uid: Long): Flowable<FeverValueAnchorResp> {
        val req = FeverValueAnchorReq()
        req.uid = uid
        return sendEntRequest<FeverValueAnchorResp>(FeverValueAnchorResp::class.java, req as IEntProtocol)
    }
}
