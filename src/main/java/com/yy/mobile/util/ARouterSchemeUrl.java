/*
 * Holds router path strings, each tagged by its trailing comment as leading to a Fragment or an
 * Activity.
 */
package com.yy.mobile.util;

public class ARouterSchemeUrl {
    public static final String IM_CUSTOMIZED_CHAT_FRAMENT = "/Im/CustomizedChatGroup";  // Fragment
    public static final String ENTLIVE_RICHGROUP_GATHER_FRAMENT = "/EntLive/RichGroupGather";  // Fragment
    // 消息通知活动
    public static final String YY_ACTIVITY_MSG_ACTIVITY = "/Main/YYActivityMsg"; // Activity
    // IM系统通知详情
    public static final String IM_SYS_DETAIL_ACTIVITY = "/MessageCenter/MessageDetailPage"; // Activity
}
