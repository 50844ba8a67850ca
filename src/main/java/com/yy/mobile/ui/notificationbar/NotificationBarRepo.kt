/*
 * Builds the notification bar's anchor list by zipping two Maybes. One parses the HTTP list
 * response. The other builds an entry for the anchor on mic in the current channel from follow
 * state and user details. When both succeed, the live anchor is placed at the head of the list and
 * other entries with its uid are dropped. An error from either source fails the combined Maybe.
 * Work starts on subscribe, not when these methods are called.
 */
package com.yy.mobile.ui.notificationbar

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.yy.mobile.http.RequestManager
import com.yy.mobile.http.ResponseErrorListener
import com.yy.mobile.http.ResponseListener
import com.yy.mobile.util.log.MLog
import com.garvato.core.ICoreManagerBase
import com.garvato.core.UrlSettings
import com.garvato.core.basechannel.IChannelLinkCore
import com.garvato.core.subscribe.ISubscribeCore
import com.garvato.core.user.IUserCore
import com.garvato.core.utils.CommonParamUtil
import io.reactivex.Maybe
import io.reactivex.MaybeOnSubscribe
import io.reactivex.functions.BiFunction

class NotificationBarRepo {

    companion object {

        private const val TAG = "NotificationBarRepo"

        @JvmStatic
        fun getCombineNotificationList(): Maybe<MutableList<NotificationBarAnchor>> {
            val reqNotificationList = onQueryNotificationList()
            val livingAnchorInfo = onQueryLivingAnchorInfo()
            // zip emits only if both sources succeed. It errors if either errors, and completes
            // empty if either completes empty. The fetched list is mutated in place and returned.
            return Maybe.zip(livingAnchorInfo, reqNotificationList, BiFunction<NotificationBarAnchor, MutableList<NotificationBarAnchor>, MutableList<NotificationBarAnchor>> { livingAnchor, reqAnchorList ->
                MLog.info(TAG, "getCombineNotificationList livingAnchor:$livingAnchor")
                addLivingAnchor(livingAnchor, reqAnchorList)
                reqAnchorList
            })
        }

        @JvmStatic
        fun onQueryNotificationList(): Maybe<MutableList<NotificationBarAnchor>> {
            // The request is sent when the Maybe is subscribed, and each subscription sends a new
            // one.
            return Maybe.create(MaybeOnSubscribe<MutableList<NotificationBarAnchor>> {
                val url = UrlSettings.NOTIFICATION_BAR_LIST
                val params = CommonParamUtil.fillCommonParam()
                RequestManager.instance().submitStringQueryRequest(url, params,
                        ResponseListener<String> { response ->
                            MLog.info(TAG, "requestNotificationList success:$response")
                            val jsonObject = JsonParser().parse(response).asJsonObject
                            val code = jsonObject.get("code").asInt
                            // Code 0 counts as success. Any other code becomes an error that
                            // carries it.
                            if (code == 0) {
                                val anchorList = Gson().fromJson(jsonObject, NotificationBarAnchorList::class.java)
                                // The list needs at least six entries. For example, a response
                                // with five entries errors here, so the combined list fails even
                                // when a live anchor exists.
                                if (anchorList == null || anchorList.data.size < 6) {
                                    it.onError(Exception("anchorList == null , anchorList size < 6"))
                                } else {
                                    it.onSuccess(anchorList.data)
                                }
                            } else {
                                it.onError(Exception("request not success code:$code"))
                            }
                        },
                        ResponseErrorListener { error -> it.onError(error) })
            })
        }

        @JvmStatic
        private fun onQueryLivingAnchorInfo(): Maybe<NotificationBarAnchor> {
            return Maybe.create(MaybeOnSubscribe<NotificationBarAnchor> { emitter ->
                val anchorId = ICoreManagerBase.getCore(IChannelLinkCore::class.java).currentTopMicId
                MLog.info(TAG, "onQueryLivingAnchorInfo anchorId:$anchorId")
                // An id of 0 means nobody is on mic. EMPTY is emitted so the outer zip can still
                // succeed, and addLivingAnchor then skips it.
                if (anchorId == 0L) {
                    emitter.onSuccess(NotificationBarAnchor.EMPTY)
                    return@MaybeOnSubscribe
                }
                // The subscribe query is converted to a Maybe so it can be zipped with the
                // user-detail request for the same id.
                val s = ICoreManagerBase.getCore(ISubscribeCore::class.java).querySubscribeObservable(anchorId)
                        .toMaybe()
                val u = ICoreManagerBase.getCore(IUserCore::class.java).requestDetailUserInfo(anchorId)
                Maybe.zip(s, u, BiFunction { follow, userInfo ->
                    val core = ICoreManagerBase.getCore(IChannelLinkCore::class.java)
                    // Channel info is read when both results arrive, not when anchorId was read.
                    val channelInfo = core.currentChannelInfo

                    val anchor = NotificationBarAnchor()
                    anchor.uid = userInfo.userId
                    anchor.avatar = userInfo.iconUrl_100_100
                    // reserve1 is shown in preference to nickName whenever it is non-empty.
                    anchor.nickName = if (TextUtils.isEmpty(userInfo.reserve1)) userInfo.nickName else userInfo.reserve1
                    anchor.sid = channelInfo.topSid
                    anchor.ssid = channelInfo.subSid
                    anchor.command = generateCommand(channelInfo.topSid, channelInfo.subSid)
                    anchor.isWatching = true
                    anchor.follow = follow

                    return@BiFunction anchor
                })
                .subscribe({emitter.onSuccess(it)}, {emitter.onError(it)}, {emitter.onComplete()})
            })
        }

        /**
         * Puts the living anchor at the head of the list, dropping entries with the same uid.
         */
        @JvmStatic
        private fun addLivingAnchor(livingAnchor: NotificationBarAnchor, reqAnchorList: MutableList<NotificationBarAnchor>) {
            // Only the EMPTY instance itself is skipped. An empty-looking anchor built elsewhere
            // would still be added.
            if (livingAnchor != NotificationBarAnchor.EMPTY) {
                // The iterator is used so entries can be removed during the walk. For example,
                // with a live uid of 5, the list [A uid 5, B uid 7, C uid 5] becomes [live, B].
                val it = reqAnchorList.iterator()
                while (it.hasNext()) {
                    val next = it.next()
                    if (next.uid == livingAnchor.uid) {
                        MLog.info(TAG, "remove duplicate uid:${livingAnchor.uid}")
                        it.remove()
                    }
                }
                reqAnchorList.add(0, livingAnchor)
            }
        }

        @JvmStatic
        private fun generateCommand(sid: Long, ssid: Long): String {
            // The channel ids are embedded as query parameters before the fixed tpl value. For
            // example, sid 10 and ssid 20 give sid=10&ssid=20.
            return "garvato://Channel/Live?sid=$sid&ssid=$ssid&tpl=16777217"
        }

    }
}
