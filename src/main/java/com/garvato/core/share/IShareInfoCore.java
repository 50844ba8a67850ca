/*
 * Declares how share text is looked up: the int constants are the values fed to its parameters,
 * and the string getShareInfo returns one text item for a given source, viewpoint and item key.
 * ShareInfoModle calls that string overload with item keys 0, 1, 2, 4 and 5, and fills in built-in
 * defaults whenever the result is empty.
 */
package com.garvato.core.share;

import com.yy.mobile.annotation.ImplementationInfo;

@ImplementationInfo(pluginName = "main", implClassName = "ShareInfoCoreImpl")
public interface IShareInfoCore {
    /**
     * Values repeat across groups: LIVE, MINE and SHAREWORDS are all 0, and SHENQU, THEIR and
     * WEIBOTOPIC are all 1. A constant therefore means something only for the parameter its group
     * is passed to.
     */
    int DEFAULTDESC = 5;
    int DEFAULTTITLE = 3;
    int DESCFORMAT = 4;
    int DUANPAI = 2;
    int INIDESC = 6;
    int LIVE = 0;
    int MINE = 0;
    int PREVIEW = 3;
    int SHARE_LANGUAGE_SUB_TYPE_NONE = 0;
    int SHARE_LANGUAGE_SUB_TYPE_PERFORM_GUESS = 2;
    int SHARE_LANGUAGE_SUB_TYPE_PERFORM_TOGETHER = 3;
    int SHARE_LANGUAGE_SUB_TYPE_PK_BASKETBALL = 5;
    int SHARE_LANGUAGE_SUB_TYPE_SINGLE_BASKETBALL = 4;
    int SHARE_LANGUAGE_SUB_TYPE_TINYVIDEO = 1;
    int SHARE_LANGUAGE_TYPE_LIVE = 1;
    int SHARE_LANGUAGE_TYPE_ME = 2;
    int SHARE_LANGUAGE_TYPE_NONE = 0;
    int SHARE_LANGUAGE_TYPE_OTHERS = 1;
    int SHARE_LANGUAGE_TYPE_PERSONPAGE = 7;
    int SHARE_LANGUAGE_TYPE_PREVIEW = 5;
    int SHARE_LANGUAGE_TYPE_REPLAY = 2;
    int SHARE_LANGUAGE_TYPE_SHENQU = 3;
    int SHARE_LANGUAGE_TYPE_TINYVIDEO = 4;
    int SHARE_LANGUAGE_TYPE_TOPIC = 6;
    int SHAREWORDS = 0;
    int SHENQU = 1;
    int THEIR = 1;
    int TITLEFORMAT = 2;
    int TOPIC = 4;
    int WEIBOTOPIC = 1;

    /**
     * In ShareInfoModle, shareSource takes 0, 1 or 2 (LIVE, SHENQU, DUANPAI) and userLocation
     * takes 0 or 1 (MINE, THEIR). infoKey selects the item: share words, weibo topic, title
     * format, description format or default description.
     */
    String getShareInfo(int shareSource, int userLocation, int infoKey);

    ShareInfo getShareInfo(int shareSource, int userLocation, String objectTitle, String anchorName);

    ShareLanguageDefaultInfo getShareLanguageDefaultInfo(int languageType, int subType, int userType);

    long getTimestamp();
}
