/*
 * Declares abstract share statistics reports and provides two fluent builders that send
 * share-click and share-success events to the Hiido statistic core. Each builder's setters store
 * strings and return the builder. The final send call copies every non-empty field into a Property
 * under numbered keys, then posts it with event id 52101 and a sub id: 0001 for clicks and 0002
 * for success. When DartsApi has no IHiidoStatisticCore, the send does nothing.
 */
package com.yy.mobile.ylink.bridge.coreapi;

import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.hiidostatis.defs.obj.Property;
import com.garvato.core.statistic.IHiidoStatisticCore;

import tv.athena.util.FP;

public abstract class BaseShareComponentApi extends BaseApi {

    /**
     * 分享类型统计
     * @param accessFrom 入口
     * @param sharePlatform 分享平台
     */
    public abstract void shareTypeStatic(String accessFrom, int sharePlatform);

    /**
     * 分享成功统计
     * @param accessFrom 入口
     * @param sharePlatform 分享平台
     */
    public abstract void shareSuccessStatic(String accessFrom, int sharePlatform);

    /**
     * 分享类型统计
     * @param sharePlatform 分享平台
     * @param action 行为
     * @param accessFrom 入口
     */
    public abstract void shareTypeStatic(String accessFrom, String sharePlatform, String action);

    /**
     * 分享成功统计
     * @param sharePlatform 分享平台
     * @param action 行为
     * @param accessFrom 入口
     */
    public abstract void shareSuccessStatic(String accessFrom, String sharePlatform, String action);

    /**
     * Fields are public and can be set directly or through the setters; any left null or empty are
     * left out of the event.
     */
    public static class ShareClickHiidoBuilder {
        public String mEntrance; // 入口标识
        public String mType;
        // 横竖屏状态
        public String mLiveScreenStatus;
        // 直播间框架样式
        public String mLiveChannelType;
        public String mTopSid;
        public String mSubSid;
        // 模板id
        public String mTemplateId;
        public String mAnchorUid;

        /**
         * Returns a new builder with every field null.
         */
        public static ShareClickHiidoBuilder create() {
            ShareClickHiidoBuilder hiidoBuilder = new ShareClickHiidoBuilder();
            return hiidoBuilder;
        }

        public ShareClickHiidoBuilder setEntrance(String entrance) {
            this.mEntrance = entrance;
            return this;
        }

        public ShareClickHiidoBuilder setType(String type) {
            this.mType = type;
            return this;
        }

        public ShareClickHiidoBuilder setLiveScreenStatus(String liveScreenStatus) {
            this.mLiveScreenStatus = liveScreenStatus;
            return this;
        }

        public ShareClickHiidoBuilder setLiveChannelType(String liveChannelType) {
            this.mLiveChannelType = liveChannelType;
            return this;
        }

        /**
         * Stores mTopSid, which shareTypeStatic sends as key5.
         */
        public ShareClickHiidoBuilder setTopsid(String topid) {
            this.mTopSid = topid;
            return this;
        }

        public ShareClickHiidoBuilder setSubid(String subid) {
            this.mSubSid = subid;
            return this;
        }

        public ShareClickHiidoBuilder setTemplateId(String templateId) {
            this.mTemplateId = templateId;
            return this;
        }

        public ShareClickHiidoBuilder setAchorUid(String achorUid) {
            this.mAnchorUid = achorUid;
            return this;
        }

        /**
         * Keys: entrance key1, type key2, screen status key3, channel type key4, top sid key5, sub
         * sid key6, template id key7, anchor uid key8. For example, setting only entrance and top
         * sid sends key1 and key5.
         */
        public void shareTypeStatic() {
            Property property = new Property();
            if (!FP.empty(mEntrance)) {
                property.putString("key1", mEntrance);
            }
            if (!FP.empty(mType)) {
                property.putString("key2", mType);
            }
            if (!FP.empty(mLiveScreenStatus)) {
                property.putString("key3", mLiveScreenStatus);
            }
            if (!FP.empty(mLiveChannelType)) {
                property.putString("key4", mLiveChannelType);
            }
            if (!FP.empty(mTopSid)) {
                property.putString("key5", mTopSid);
            }
            if (!FP.empty(mSubSid)) {
                property.putString("key6", mSubSid);
            }
            if (!FP.empty(mTemplateId)) {
                property.putString("key7", mTemplateId);
            }
            if (!FP.empty(mAnchorUid)) {
                property.putString("key8", mAnchorUid);
            }
            // The core is looked up once for the null check and again to send.
            if(DartsApi.getDartsNullable(IHiidoStatisticCore.class) != null) {
                ((IHiidoStatisticCore) DartsApi.getDartsNullable(IHiidoStatisticCore.class)).sendEventStatistic("52101", "0001", property);
            }
        }

    }

    /**
     * Smaller builder that holds only entrance, type, anchor uid and top sid.
     */
    public static class ShareSuccessHiidoBuilder {
        public String mEntrance; // 入口标识
        public String mType;
        public String mAnchorUid;
        public String mTopSid;

        public static ShareSuccessHiidoBuilder create() {
            ShareSuccessHiidoBuilder mBdcStatisticBuilder = new ShareSuccessHiidoBuilder();
            return mBdcStatisticBuilder;
        }

        public ShareSuccessHiidoBuilder setEntrance(String entrance) {
            this.mEntrance = entrance;
            return this;
        }

        public ShareSuccessHiidoBuilder setType(String type) {
            this.mType = type;
            return this;
        }

        public ShareSuccessHiidoBuilder setTopsid(String topid) {
            this.mTopSid = topid;
            return this;
        }

        public ShareSuccessHiidoBuilder setAchorUid(String achorUid) {
            this.mAnchorUid = achorUid;
            return this;
        }


        /**
         * Here the anchor uid goes under key3 and the top sid under key4, unlike the click event,
         * which uses key8 and key5.
         */
        public void shareSuccessStatic() {
            Property property = new Property();
            if (!FP.empty(mEntrance)) {
                property.putString("key1", mEntrance);
            }
            if (!FP.empty(mType)) {
                property.putString("key2", mType);
            }
            if (!FP.empty(mAnchorUid)) {
                property.putString("key3", mAnchorUid);
            }
            if (!FP.empty(mTopSid)) {
                property.putString("key4", mTopSid);
            }

            // Sent with sub id 0002, and skipped when DartsApi returns null.
            if(DartsApi.getDartsNullable(IHiidoStatisticCore.class) != null) {
                ((IHiidoStatisticCore) DartsApi.getDartsNullable(IHiidoStatisticCore.class)).sendEventStatistic("52101", "0002", property);
            }
        }
    }

}
