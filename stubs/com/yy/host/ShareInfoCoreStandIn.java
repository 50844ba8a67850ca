// Host stand-in (the host hands this core in): the share texts that the host's share configuration holds,
// kept in memory; no configuration server here.
package com.yy.host;

import com.garvato.core.share.IShareInfoCore;
import com.garvato.core.share.ShareInfo;
import com.garvato.core.share.ShareInfoModle;
import com.garvato.core.share.ShareLanguageDefaultInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ShareInfoCoreStandIn implements IShareInfoCore {

    private final Map<String, String> mTexts = new ConcurrentHashMap<>();
    private final Map<String, ShareLanguageDefaultInfo> mLanguages = new ConcurrentHashMap<>();
    private volatile long mTimestamp;

    /** The configuration gives a text (infoKey) for a source and the user's side; null removes it. */
    public void putShareInfo(int shareSource, int userLocation, int infoKey, String text) {
        String key = shareSource + "/" + userLocation + "/" + infoKey;
        if (text == null) {
            mTexts.remove(key);
        } else {
            mTexts.put(key, text);
        }
        mTimestamp = System.currentTimeMillis();
    }

    /** The configuration gives the default texts of a language type. */
    public void putShareLanguageDefaultInfo(int languageType, int subType, int userType, ShareLanguageDefaultInfo info) {
        mLanguages.put(languageType + "/" + subType + "/" + userType, info);
        mTimestamp = System.currentTimeMillis();
    }

    @Override
    public String getShareInfo(int shareSource, int userLocation, int infoKey) {
        String text = mTexts.get(shareSource + "/" + userLocation + "/" + infoKey);
        return text == null ? "" : text;
    }

    @Override
    public ShareInfo getShareInfo(int shareSource, int userLocation, String objectTitle, String anchorName) {
        return ShareInfoModle.getInstance().getShareInfo(shareSource, userLocation, objectTitle, anchorName);
    }

    @Override
    public ShareLanguageDefaultInfo getShareLanguageDefaultInfo(int languageType, int subType, int userType) {
        return mLanguages.get(languageType + "/" + subType + "/" + userType);
    }

    @Override
    public long getTimestamp() {
        return mTimestamp;
    }
}
