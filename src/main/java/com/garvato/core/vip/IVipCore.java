/*
 * Declares VIP lookups for one or many users, cached variants with a force-refresh flag for
 * batches, cache writes and clearing, level-to-icon lookup, polling start and stop, page
 * navigation, red-dot state, and pretty-number config by level.
 */
package com.garvato.core.vip;

import android.content.Context;

import com.garvato.core.vip.prettyicon.VipPrettyNumData;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;
import java.util.Map;

public interface IVipCore {


    Maybe<Vip> getUserVip(long uid);

    Maybe<Vip> getCacheUserVip(long uid);
    Flowable<Map<Long, Vip>> getCacheUserVip(List<Long> userIds, boolean forceRefresh);

    void setCacheUserVip(long uid, Vip vip);

    void clearVipCache();

    int getVipIcon(int vipLevel);

    void startPollingQueryVipInfo();

    void endPollingQueryVipInfo();

    void clickToVipPage(Context context);

    /**
     * 获取本人vip时间
     *
     * @return
     */
    int getMineVipTime();

    /**
     * 是否显示新功能小红点
     *
     * @return
     */
    boolean isShowVipRedDot();

    /**
     * 点击小红点
     */
    void clickRedDot();

    Maybe<VipPrettyNumData> getVipPrettyNumData(int vipLevel);

    Maybe<Map<String, VipPrettyNumData>> getVipPrettyNumConfigMap();
}
