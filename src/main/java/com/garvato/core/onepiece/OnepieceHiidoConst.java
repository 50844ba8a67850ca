/*
 * Holds event ids for Onepiece statistics and sends two click events. Each public method looks up
 * IHiidoStatisticCore through getStatisticEngine. It then reports the current uid from LoginUtil
 * together with channel id EVENT_ID_ONEPIECE and one event id.
 */
package com.garvato.core.onepiece;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.garvato.core.ICoreManagerBase;
import com.garvato.core.statistic.IHiidoStatisticCore;

/**
 * 一点通Hiido事件跟踪常量
 */
public class OnepieceHiidoConst {

    ///////////////////////////////////////////////////////////////
    // 命名格式: EVENT_ID_功能名称_行为
    // /////////////////////////////////////////////////////////////
    // 一点通渠道参数
    public static final String EVENT_ID_ONEPIECE = "53401";

    // 一点通
    // 含6个带货主播入口、页中（黄色爆款模块）入口、页尾入口、打开一点通
    public static final String EVENT_ID_ONEPIECE_PERSONAL_CENTER_ENTERANCE = "0020";

    // 一点通直播间-顶部的6个带货主播-点击可进入主播个人信息页
    public static final String EVENT_ID_ONEPIECE_SUBSCRIBE_ANCHOR = "0023";

    // 一点通-带货主播信息页-单个作品点击次数
    public static final String EVENT_ID_ONEPIECE_ANCHOR_WORKS_ITEM_CLICK = "0032";

    // 一点通-主播资料页-点击图片次数
    public static final String EVENT_ID_ONEPIECE_ANCHOR_INFO_PIC_CLICK = "0037";

    /** 一点通-带货主播信息页-单个作品点击次数 */
    public static void onOnepieceAnchorWorksClick() {
        // Both methods send the same channel id, 53401. Only the second id differs: 0032 here and
        // 0037 for picture clicks.
        getStatisticEngine().sendEventStatistic(LoginUtil.getUid(), EVENT_ID_ONEPIECE, EVENT_ID_ONEPIECE_ANCHOR_WORKS_ITEM_CLICK);
    }

    /** 一点通-主播资料页-点击图片次数 */
    public static void onOnepieceAnchorInfoPicClick() {
        getStatisticEngine().sendEventStatistic(LoginUtil.getUid(), EVENT_ID_ONEPIECE, EVENT_ID_ONEPIECE_ANCHOR_INFO_PIC_CLICK);
    }

    /**
     * The core is fetched on every call and not cached, so each event uses whatever instance
     * getCore returns at that moment.
     */
    private static IHiidoStatisticCore getStatisticEngine() {
        return ICoreManagerBase.getCore(IHiidoStatisticCore.class);
    }
}
