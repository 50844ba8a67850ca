/*
 * Keeps a list of recently entered channels, newest first and capped at 20, as JSON under a key
 * built from a uid, plus one flat string map of extra per-channel fields under a separate key.
 * Both are in one private preferences file reached through a lazily created singleton.
 * addChannelList queues the list update on a background task and saves the extra fields on the
 * calling thread. The public list methods always use uid 0. The official-channel checks are
 * delegated to BridgeSyncDataStore.
 */
package com.garvato.core.profile;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.pref2.SharedPreferencesUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.YSharedPref;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.garvato.core.CoreFactory;
import com.garvato.core.businesstranport.BridgeSyncDataStore;
import com.garvato.core.channel.ChannelInfo;
import com.garvato.core.user.IUserCore;
import com.garvato.core.user.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LatestAccessPref extends YSharedPref {

    private static final String TAG = "LatestAccessPref";

    private static LatestAccessPref sInst;

    private LatestAccessPref(SharedPreferences pref) {
        super(pref);
    }

    private static final String ACCESS_KEY = "myAccessList";
    private static final String ACCESS_EXTEND_KEY = "myAccessExtend"; // 常去的频道，用该字段存储扩展字段

    /**
     * synchronized so that calls racing at first use still create just one instance over the
     * "LatestAccessPref" file.
     */
    public static synchronized LatestAccessPref instance() {
        if (sInst == null) {
            SharedPreferences pref = SharedPreferencesUtils.getSharedPreferences(BasicConfig.getInstance().getAppContext(), "LatestAccessPref",
                    Context.MODE_PRIVATE);
            sInst = new LatestAccessPref(pref);
        }

        return sInst;
    }

    /**
     * Example: uid 0 gives the key "myAccessList|0".
     */
    private String getAccessKey(long uid){
        String uidstr = ACCESS_KEY+ "|" + uid;
        return uidstr;
    }

    public List<MyChannelInfo> getChannelList(){
         return getChannelList(0L);
    }

    /**
     * Returns an empty list when nothing is stored; a parse failure is logged and the empty list
     * is returned.
     */
    private List<MyChannelInfo> getChannelList(long uid) {
        String channelsJson = instance().get(getAccessKey(uid));
        List<MyChannelInfo> chList = new ArrayList<>();
        if (!TextUtils.isEmpty(channelsJson)) {
            try {
                chList = JsonParser.parseJsonList(channelsJson, MyChannelInfo.class);
            } catch (Throwable e) {
                MLog.error(TAG, e);
            }
        }
        return chList;
    }

    /**
     * Both the channel list and the extend map are kept in this preferences file.
     */
    public void deleteChannelList() {
        instance().clear();
    }

    /**
     * The list update runs later on a task while the extend map is written right away, so the map
     * can change before the list does. For topSid 0 the list is skipped but the map is still
     * saved.
     */
    public void addChannelList(final ChannelInfo mInfo, HashMap<String, String> mExtendInfo) {
        addChannelList(0L, mInfo);
        saveExtendMap(mInfo, mExtendInfo);
    }

    /**
     * Keys have the form topSid_subSid_field; for example topSid 100 and subSid 200 give
     * "100_200_channel_anchor_uid". For an official channel, the nickname and screenshot are
     * skipped. Any throwable is logged, and then nothing is saved.
     */
    private void saveExtendMap(ChannelInfo mInfo, HashMap<String, String> mExtendInfo) {
        try {
            if (mExtendInfo == null) {
                mExtendInfo = new HashMap<>();
            }

            boolean isOfficial = isOfficialSet(mInfo.topSid);
            MLog.info(TAG, "saveExtendMap isOfficial :" + isOfficial);

            String preKey = mInfo.topSid + "_" + mInfo.subSid;

            Map<String, String> extendMap = getExtendMap();

            // Written every time, so a channel that is no longer official gets "" instead of
            // keeping an old "1".
            extendMap.put(preKey + "_" + "channel_official_program", isOfficial ? "1" : "");
            String nickName;
            String anchorUid = mExtendInfo.get("channel_anchor_uid");
            // 官频不存昵称
            if (!isOfficial) {
                nickName = mExtendInfo.get("channel_show_nick_name");
                if (!TextUtils.isEmpty(nickName)) {
                    extendMap.put(preKey + "_" + "channel_show_nick_name", nickName);
                } else {
                    // When no nickname was passed, the cached user info for the anchor uid is
                    // used, taking reserve1 if it is non-empty and nickName otherwise; a missing
                    // core or cache entry stores no name.
                    if (CoreFactory.getCore(IUserCore.class) != null) {
                        UserInfo info = CoreFactory.getCore(IUserCore.class).getCacheUserInfoByUid(StringUtils.safeParseLong(anchorUid));
                        if (info != null) {
                            nickName = TextUtils.isEmpty(info.reserve1) ? info.nickName :info.reserve1;
                            extendMap.put(preKey + "_" + "channel_show_nick_name", nickName);
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(anchorUid)) {
                extendMap.put(preKey + "_" + "channel_anchor_uid", anchorUid);
            }

            if (!isOfficial && !TextUtils.isEmpty(mInfo.channelLogo)) {
                extendMap.put(preKey + "_" + "channel_screenshot_url", mInfo.channelLogo);
            }
            put(ACCESS_EXTEND_KEY, JsonParser.toJson(extendMap));

        } catch (Throwable throwable) {
            MLog.error(TAG, throwable);
        }
    }

    /**
     * Empty or missing content gives an empty map. If JsonParser fails, the content is parsed a
     * second time with Gson, and that call is not wrapped in a try.
     */
    public Map<String, String> getExtendMap() {
        Map<String, String> extendMap = new HashMap<>();
        String content = getString(ACCESS_EXTEND_KEY, "");
        if (!TextUtils.isEmpty(content)) {
            try {
                extendMap = JsonParser.parseJsonMap(content, String.class, String.class);
            } catch (Throwable throwable) {
                // 新的解析方式失败时，改用Gson按旧格式解析
                extendMap = new Gson().fromJson(content, new TypeToken<Map<String, String>>(){}.getType());
            }
        }
        return extendMap;
    }

    /**
     * Replaces the whole stored map; a null map leaves the stored value unchanged.
     */
    public void updateMap(Map<String, String> map) {
        if (map == null) {
            return;
        }
        put(ACCESS_EXTEND_KEY, JsonParser.toJson(map));
    }

    /**
     * Reading, changing and writing the list all happen inside one task on YYTaskExecutor, so the
     * caller gets no result and errors are only logged.
     */
    private void addChannelList(final long uid,  final ChannelInfo mInfo) {

        if (mInfo.topSid == 0) {
            return;
        }

        YYTaskExecutor.execute(new Runnable() {

            @Override
            public void run() {
                try {
                    List<MyChannelInfo> chList = getChannelList(uid);

                    MyChannelInfo foundChannel = null;
                    MyChannelInfo info = new MyChannelInfo();
                    info.setTopAsid(mInfo.topASid);
                    info.setTopSid(mInfo.topSid);
                    info.setSubSid(mInfo.subSid);
                    if(!TextUtils.isEmpty(mInfo.channelLogo)){
                        info.setChannelLogo(mInfo.channelLogo);
                    }

                    info.setChannelName(mInfo.channelTopName);
                    info.setOnlineCount(mInfo.onlineCount);
                    info.setTemplateid(mInfo.templateid);
                    info.setEnterChannelTime(mInfo.enterChannelTime);

                    // Matching uses topSid only. Entering another sub channel of the same top
                    // channel replaces that entry and records the new subSid.
                    int k = -1;
                    for (int i = 0; i < chList.size(); i++) {
                        MyChannelInfo infoTemp = chList.get(i);
                        if (infoTemp.getTopSid() == mInfo.topSid) {
                            foundChannel = infoTemp;
                            k = i;
                            break;
                        }
                    }
                    if (k != -1) {
                        chList.remove(k);
                    }

                    // An existing entry is updated, keeping its old logo when the new one is
                    // empty, and moved to the front. Otherwise the new entry is placed in front.
                    if (foundChannel != null) {
                        foundChannel.setTopAsid(mInfo.topASid);
                        foundChannel.setTopSid(mInfo.topSid);
                        foundChannel.setSubSid(mInfo.subSid);
                        if(!TextUtils.isEmpty(mInfo.channelLogo)){
                            foundChannel.setChannelLogo(mInfo.channelLogo);
                        }
                        foundChannel.setChannelName(mInfo.channelTopName);
                        foundChannel.setOnlineCount(mInfo.onlineCount);
                        foundChannel.setTemplateid(mInfo.templateid);
                        foundChannel.setEnterChannelTime(mInfo.enterChannelTime);
                        chList.add(0, foundChannel);
                    } else {
                        chList.add(0, info);
                    }


                    // One new entry can add at most one item, so removing the last, oldest item
                    // keeps the cap. Example: 20 entries plus a new channel makes 21, and the 21st
                    // is removed.
                    if (chList.size() > 20) {
                        chList.remove(chList.size() - 1);
                    }
                    String json = JsonParser.toJson(chList);
                    put(getAccessKey(uid), json);
                } catch (Throwable e) {
                    MLog.error(TAG, e);
                }
            }
        });
    }

    /**
     * Replaces the uid 0 list at once on the calling thread, without the cap or the dedupe that
     * addChannelList applies.
     */
    public void updateList(List<MyChannelInfo> list) {
        try {
            String json = JsonParser.toJson(list);
            put(getAccessKey(0L), json);
            MLog.info(TAG, "update bucket");
        } catch (Throwable e) {
            MLog.error(TAG, e);
        }
    }


    public void addOfficialSet(long topsid) {
        BridgeSyncDataStore.INSTANCE.addOfficialSet(topsid);
    }

    public boolean isOfficialSet(long topsid) {
        return BridgeSyncDataStore.INSTANCE.isOfficialSet(topsid);
    }
}
