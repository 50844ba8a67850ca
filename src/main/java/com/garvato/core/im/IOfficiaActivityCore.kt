/*
 * Contract for official activity messages: a paged list request taking offset, size and appData, a
 * visited request and a latest-status request, each returning a Flowable of its protobuf response.
 */
package com.garvato.core.im

import com.garvato.core.IBaseCore

import io.reactivex.Flowable

import protocol.mobile.pb.officialActivity.nano.YYOfficialActivityProtocol.MsgListResponse
import protocol.mobile.pb.officialActivity.nano.YYOfficialActivityProtocol.MsgStatusResponse
import protocol.mobile.pb.officialActivity.nano.YYOfficialActivityProtocol.MsgVisitedResponse

interface IOfficiaActivityCore : IBaseCore {

    /**
     * 请求活动消息列表
     */
    fun requestMsgList(offset: Int, size: Int, appData: String): Flowable<MsgListResponse>

    fun requestMsgVisited(): Flowable<MsgVisitedResponse>

    fun requestLastMsgStatus(): Flowable<MsgStatusResponse>
}
