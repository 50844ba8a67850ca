/*
 * Defines the share service contract: a plain share dialog, an overload that also takes ranking,
 * score and a result listener, and a dialog that reports how a share ended. ShareType wraps a raw
 * int and resolves it to an H5ShareType at construction. Ints with no matching constant become
 * OTHER_SHARE_TYPE but keep their raw value for getValue. ShareResultListener receives success or
 * failure.
 */
package com.garvato.core.share

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.yy.mobile.share.SharePlatform
import java.io.Serializable

interface IGameSystemShareCore {

    /**
     * 只显示可领取金豆弹窗
     */
    fun showShareDialog(activity: FragmentActivity, type: ShareType)

    /**
     * 申请高阶令牌弹窗
     * ranking: 百分之几，即排名前 ranking 分享得金豆
     * score： 今日得分
     * rankingPercent：排名百分比 “78%”
     * resultListener： 分享成功后执行回调
     */
    fun showShareDialog(
        activity: FragmentActivity,
        type: ShareType,
        ranking: Int,
        score: Int,
        rankingPercent: String?,
        resultListener: ShareResultListener?
    )

    /**
     * 展示分享结果弹窗
     * 分享结果弹窗
     *
     */
    fun showShareResultDialog(
        context: Context?,
        isSuc: Boolean,
        platform: SharePlatform,
        shareType: ShareType?
    )


    class ShareType(var canPassType: Int) : Serializable {

        // Resolved only once, when the object is built; later writes to canPassType leave enumType
        // unchanged, so getValue keeps the old constant value.
        var enumType = H5ShareType.getShareType(canPassType)

        fun getValue(): Int {
            // Known types give their enum value, unknown ones the raw int: 42 resolves to
            // OTHER_SHARE_TYPE, yet getValue returns 42, not -1000.
            return if (enumType == H5ShareType.OTHER_SHARE_TYPE) canPassType else enumType.value
        }

        /**
         * H5分享的类型
         */
        enum class H5ShareType(var value: Int) : Serializable {

            //首页-顶部-每日分享
            EVERY_DAY_SHARE(0),

            //分享页拜师
            APPRENTICE_SHARE(1),

            //H5广播弹框-胜利-邀请好友分享
            GAME_WIN_SHARE(2),

            //H5广播弹框-失败-邀请好友分享
            GAME_LOSE_SHARE(3),

            //游戏进行中－再来一局－邀请好友分享
            GAMEING_SHARE(4),

            //赚钱-赚钱达人的 个人排名的分享
            INCOME_RANK_SHARE(5),

            //闯关-答题榜的 个人排名的分享
            QUIZ_RANK_SHARE(6),

            MISSION_QUIZ_LIST(7),

            ROSHAMBO_EVERY_DAY_SHARE(301),

            /**
             * 共他(任务中融)
             */
            OTHER_SHARE_TYPE(-1000);

            companion object {
                /**
                 * 根据当前值取枚举
                 */
                fun getShareType(value: Int): H5ShareType {
                    // Linear scan over every constant; the values are distinct, so at most one can
                    // match.
                    for (type in values()) {
                        if (type.value == value) {
                            return type
                        }
                    }
                    // Fallback for unmatched ints, so this lookup never returns null.
                    return OTHER_SHARE_TYPE
                }
            }

        }
    }

    interface ShareResultListener {
        fun onShareSuc()

        fun onShareFailed()
    }

}
