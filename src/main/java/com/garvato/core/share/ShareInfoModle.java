/*
 * Builds a share's content, title and weibo topic from text supplied by the IShareInfoCore core,
 * falling back to ShareInfoDefaultconf when an item comes back empty. getShareInfo fetches each
 * item by key, fills gaps through the private default lookups, then substitutes the object title,
 * share words and anchor name into the templates. Which substitutions run depends on userLocation,
 * on which of title and anchor name are present, and on shareSource. The default lookups all
 * select by shareSource 0, 1 or 2 and userLocation 0 or 1, and return null for any other pair.
 */
package com.garvato.core.share;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.core.ICoreManagerBase;

public class ShareInfoModle {
    /**
     * Created by the first getInstance call and reused after that.
     */
    private static ShareInfoModle instence;

    public static ShareInfoModle getInstance() {
        if (instence == null) {
            instence = new ShareInfoModle();
            // Forces ShareInfoDefaultconf to initialize, so its templates exist before any default
            // lookup reads them.
            ShareInfoDefaultconf.init();
        }
        return instence;
    }

    public ShareInfo getShareInfo(int shareSource, int userLocation, String objectTitle, String anchorName) {
        ShareInfo shareInfo = new ShareInfo();
        // Keys 0, 2, 4 and 5 fetch share words, title format, description format and default
        // description, matching SHAREWORDS, TITLEFORMAT, DESCFORMAT and DEFAULTDESC.
        String shareWords = ICoreManagerBase.getCore(IShareInfoCore.class).getShareInfo(shareSource, userLocation, 0);
        String titleFormat = ICoreManagerBase.getCore(IShareInfoCore.class).getShareInfo(shareSource, userLocation, 2);
        String descFormat = ICoreManagerBase.getCore(IShareInfoCore.class).getShareInfo(shareSource, userLocation, 4);
        String defaultDesc = ICoreManagerBase.getCore(IShareInfoCore.class).getShareInfo(shareSource, userLocation, 5);
        StringBuilder sb = new StringBuilder();
        sb.append("[getShareInfo] shareWords=");
        sb.append(shareWords);
        sb.append(", titleFormat=");
        sb.append(titleFormat);
        sb.append(", descFormat=");
        sb.append(descFormat);
        sb.append(", defaultDesc=");
        sb.append(defaultDesc);
        MLog.info("ShareInfoModle", sb.toString());
        // Each empty item is replaced by its built-in default. For a shareSource outside 0..2 or a
        // userLocation outside 0..1 that default is null, and a null format reaching a replace
        // call below throws NullPointerException.
        if (FP.empty(shareWords)) {
            shareWords = getDefaultWords(shareSource, userLocation);
        }
        if (FP.empty(descFormat)) {
            descFormat = getDefaultDescFormat(shareSource, userLocation);
        }
        if (FP.empty(titleFormat)) {
            titleFormat = getDefaultTitleFormat(shareSource, userLocation);
        }
        // For the sharer's own item (userLocation 0) the templates carry no anchor name, so only
        // title and share words are substituted. Without a title, the plain default description is
        // used as is.
        if (userLocation == 0) {
            if (FP.empty(objectTitle)) {
                if (FP.empty(defaultDesc)) {
                    defaultDesc = getDefaultDesc(shareSource, userLocation);
                }
                shareInfo.content = defaultDesc;
            } else {
                shareInfo.content = descFormat.replace(ShareInfoDefaultconf.FILTER_OBJECTTITLE, objectTitle).replace(ShareInfoDefaultconf.FILTER_SHAREWORDS, shareWords);
            }
        } else if (FP.empty(objectTitle) && FP.empty(anchorName)) {
            if (FP.empty(defaultDesc)) {
                defaultDesc = getDefaultDesc(shareSource, userLocation);
            }
            shareInfo.content = defaultDesc;
        } else if (FP.empty(objectTitle)) {
            // No title: the bracketed title placeholder is replaced by an exclamation mark
            if (shareSource == 1) {
                // Shenqu templates use 《》 and the others use 【】, so the token removed must match
                // the source. For example, shenqu OTHER with anchor "A" turns
                // "${anchorName}…《${objectTitle}》${shareWord}" into "A…！" followed by the share
                // words. The anchor name is non-empty here, because the branch above caught the
                // both-empty case.
                shareInfo.content = descFormat.replace("《" + ShareInfoDefaultconf.FILTER_OBJECTTITLE + "》", "！").replace(ShareInfoDefaultconf.FILTER_SHAREWORDS, shareWords).replace(ShareInfoDefaultconf.FILTER_ANCHORNAME, anchorName);
            } else {
                shareInfo.content = descFormat.replace("【" + ShareInfoDefaultconf.FILTER_OBJECTTITLE + "】", "！").replace(ShareInfoDefaultconf.FILTER_SHAREWORDS, shareWords).replace(ShareInfoDefaultconf.FILTER_ANCHORNAME, anchorName);
            }
        } else {
            // In this branch the title is present but the anchor name may be null. String.replace
            // throws on a null replacement, so it is swapped for an empty string.
            if (anchorName == null) {
                anchorName = "";
            }
            shareInfo.content = descFormat.replace(ShareInfoDefaultconf.FILTER_OBJECTTITLE, objectTitle).replace(ShareInfoDefaultconf.FILTER_SHAREWORDS, shareWords).replace(ShareInfoDefaultconf.FILTER_ANCHORNAME, anchorName);
        }
        // Key 1 is the weibo topic. The core is asked once to test for emptiness and again to read
        // the value, and the built-in topic is used when it is empty.
        if (!FP.empty(ICoreManagerBase.getCore(IShareInfoCore.class).getShareInfo(shareSource, userLocation, 1))) {
            shareInfo.weiboTopic = ICoreManagerBase.getCore(IShareInfoCore.class).getShareInfo(shareSource, userLocation, 1);
        } else {
            shareInfo.weiboTopic = getWeiboTopic(shareSource, userLocation);
        }
        // Only shenqu titles substitute the object title. Share words go in first, then the title
        // token. With no title, the whole 《${objectTitle}》 token is dropped, so the default
        // 《${objectTitle}》${shareWord} becomes just the share words.
        if (shareSource == 1) {
            if (FP.empty(objectTitle)) {
                shareInfo.titile = titleFormat.replace(ShareInfoDefaultconf.FILTER_SHAREWORDS, shareWords).replace("《" + ShareInfoDefaultconf.FILTER_OBJECTTITLE + "》", "");
            } else {
                shareInfo.titile = titleFormat.replace(ShareInfoDefaultconf.FILTER_SHAREWORDS, shareWords).replace(ShareInfoDefaultconf.FILTER_OBJECTTITLE, objectTitle);
            }
        } else {
            // Other sources substitute only the share words, leaving any other placeholder in the
            // title format as written.
            shareInfo.titile = titleFormat.replace(ShareInfoDefaultconf.FILTER_SHAREWORDS, shareWords);
        }
        return shareInfo;
    }

    /**
     * The nested ifs act as a table: source 0 is live, 1 is shenqu and 2 is duanpai, each split
     * into userLocation 0 for mine and 1 for other. Any other pair returns null, and the three
     * helpers below use the same table.
     */
    private String getDefaultWords(int shareSource, int userLocation) {
        String words = null;
        if (shareSource != 0) {
            if (shareSource != 1) {
                if (shareSource == 2) {
                    if (userLocation == 0) {
                        words = ShareInfoDefaultconf.DUANPAI_MINE_DEFAULT_WORDS;
                    } else if (userLocation == 1) {
                        words = ShareInfoDefaultconf.DUANPAI_OTHER_DEFAULT_WORDS;
                    }
                }
            } else if (userLocation == 0) {
                words = ShareInfoDefaultconf.SHENQU_MINE_DEFAULT_WORDS;
            } else if (userLocation == 1) {
                words = ShareInfoDefaultconf.SHENQU_OTHER_DEFAULT_WORDS;
            }
        } else if (userLocation == 0) {
            words = ShareInfoDefaultconf.LIVE_MINE_DEFAULT_WORDS;
        } else if (userLocation == 1) {
            words = ShareInfoDefaultconf.LIVE_OTHER_DEFAULT_WORDS;
        }
        return words;
    }

    /**
     * Default title template, chosen by the same source and viewpoint table. It is used when key 2
     * comes back empty.
     */
    private String getDefaultTitleFormat(int shareSource, int userLocation) {
        String titleFormat = null;
        if (shareSource != 0) {
            if (shareSource != 1) {
                if (shareSource == 2) {
                    if (userLocation == 0) {
                        titleFormat = ShareInfoDefaultconf.DUANPAI_MINE_DEFAULT_TITLEFORMAT;
                    } else if (userLocation == 1) {
                        titleFormat = ShareInfoDefaultconf.DUANPAI_OTHER_DEFAULT_TITLEFORMAT;
                    }
                }
            } else if (userLocation == 0) {
                titleFormat = ShareInfoDefaultconf.SHENQU_MINE_DEFAULT_TITLEFORMAT;
            } else if (userLocation == 1) {
                titleFormat = ShareInfoDefaultconf.SHENQU_OTHER_DEFAULT_TITLEFORMAT;
            }
        } else if (userLocation == 0) {
            titleFormat = ShareInfoDefaultconf.LIVE_MINE_DEFAULT_TITLEFORMAT;
        } else if (userLocation == 1) {
            titleFormat = ShareInfoDefaultconf.LIVE_OTHER_DEFAULT_TITLEFORMAT;
        }
        return titleFormat;
    }

    /**
     * Default description template, chosen by the same table. It is used when key 4 comes back
     * empty.
     */
    private String getDefaultDescFormat(int shareSource, int userLocation) {
        String descFormat = null;
        if (shareSource != 0) {
            if (shareSource != 1) {
                if (shareSource == 2) {
                    if (userLocation == 0) {
                        descFormat = ShareInfoDefaultconf.DUANPAI_MINE_DEFAULT_DESCFORMAT;
                    } else if (userLocation == 1) {
                        descFormat = ShareInfoDefaultconf.DUANPAI_OTHER_DEFAULT_DESCFORMAT;
                    }
                }
            } else if (userLocation == 0) {
                descFormat = ShareInfoDefaultconf.SHENQU_MINE_DEFAULT_DESCFORMAT;
            } else if (userLocation == 1) {
                descFormat = ShareInfoDefaultconf.SHENQU_OTHER_DEFAULT_DESCFORMAT;
            }
        } else if (userLocation == 0) {
            descFormat = ShareInfoDefaultconf.LIVE_MINE_DEFAULT_DESCFORMAT;
        } else if (userLocation == 1) {
            descFormat = ShareInfoDefaultconf.LIVE_OTHER_DEFAULT_DESCFORMAT;
        }
        return descFormat;
    }

    /**
     * Plain default description, used when key 5 is empty and the template cannot be filled
     * because the title, or for other users both title and anchor name, are missing.
     */
    private String getDefaultDesc(int shareSource, int userLocation) {
        String desc = null;
        if (shareSource != 0) {
            if (shareSource != 1) {
                if (shareSource == 2) {
                    if (userLocation == 0) {
                        desc = ShareInfoDefaultconf.DUANPAI_MINE_DEFAULT_DESC;
                    } else if (userLocation == 1) {
                        desc = ShareInfoDefaultconf.DUANPAI_OTHER_DEFAULT_DESC;
                    }
                }
            } else if (userLocation == 0) {
                desc = ShareInfoDefaultconf.SHENQU_MINE_DEFAULT_DESC;
            } else if (userLocation == 1) {
                desc = ShareInfoDefaultconf.SHENQU_OTHER_DEFAULT_DESC;
            }
        } else if (userLocation == 0) {
            desc = ShareInfoDefaultconf.LIVE_MINE_DEFAULT_DESC;
        } else if (userLocation == 1) {
            desc = ShareInfoDefaultconf.LIVE_OTHER_DEFAULT_DESC;
        }
        return desc;
    }

    /**
     * Default weibo topic, chosen by the same table. It is used when key 1 comes back empty.
     */
    private String getWeiboTopic(int shareSource, int userLocation) {
        String words = null;
        if (shareSource != 0) {
            if (shareSource != 1) {
                if (shareSource == 2) {
                    if (userLocation == 0) {
                        words = ShareInfoDefaultconf.DUANPAI_MINE_DEFAULT_WEIBOTOPC;
                    } else if (userLocation == 1) {
                        words = ShareInfoDefaultconf.DUANPAI_OTHER_DEFAULT_WEIBOTOPC;
                    }
                }
            } else if (userLocation == 0) {
                words = ShareInfoDefaultconf.SHENQU_MINE_DEFAULT_WEIBOTOPC;
            } else if (userLocation == 1) {
                words = ShareInfoDefaultconf.SHENQU_OTHER_DEFAULT_WEIBOTOPC;
            }
        } else if (userLocation == 0) {
            words = ShareInfoDefaultconf.LIVE_MINE_DEFAULT_WEIBOTOPC;
        } else if (userLocation == 1) {
            words = ShareInfoDefaultconf.LIVE_OTHER_DEFAULT_WEIBOTOPC;
        }
        return words;
    }
}
