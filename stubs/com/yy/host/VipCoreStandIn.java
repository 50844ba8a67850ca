// Host stand-in (the host hands this core in): users' VIP levels as the host has them cached, in
// memory; no VIP server here, so nothing is polled or fetched.
package com.yy.host;

import android.content.Context;

import com.garvato.core.vip.IVipCore;
import com.garvato.core.vip.Vip;
import com.garvato.core.vip.VipController;
import com.garvato.core.vip.prettyicon.VipPrettyNumData;
import com.yy.mobile.bizmodel.login.LoginUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

public class VipCoreStandIn implements IVipCore {

    private final Map<Long, Vip> mVips = new ConcurrentHashMap<>();
    private volatile boolean mRedDotClicked;

    @Override
    public Maybe<Vip> getUserVip(long uid) {
        return getCacheUserVip(uid);
    }

    @Override
    public Maybe<Vip> getCacheUserVip(long uid) {
        Vip vip = mVips.get(uid);
        return vip == null ? Maybe.<Vip>empty() : Maybe.just(vip);
    }

    @Override
    public Flowable<Map<Long, Vip>> getCacheUserVip(List<Long> userIds, boolean forceRefresh) {
        Map<Long, Vip> found = new HashMap<>();
        for (Long uid : userIds) {
            Vip vip = mVips.get(uid);
            if (vip != null) {
                found.put(uid, vip);
            }
        }
        return Flowable.just(found);
    }

    @Override
    public void setCacheUserVip(long uid, Vip vip) {
        mVips.put(uid, vip);
    }

    @Override
    public void clearVipCache() {
        mVips.clear();
    }

    /** The host's art is not here: every VIP level shows the framework's star. */
    @Override
    public int getVipIcon(int vipLevel) {
        return vipLevel > 0 ? android.R.drawable.star_big_on : 0;
    }

    @Override
    public void startPollingQueryVipInfo() {
    }

    @Override
    public void endPollingQueryVipInfo() {
    }

    @Override
    public void clickToVipPage(Context context) {
        VipController.clickToVipPage(context);
    }

    @Override
    public int getMineVipTime() {
        Vip vip = mVips.get(LoginUtil.getUid());
        return vip == null || !vip.isVip() ? Vip.TIME.NONE : Vip.TIME.DUE;
    }

    @Override
    public boolean isShowVipRedDot() {
        return !mRedDotClicked;
    }

    @Override
    public void clickRedDot() {
        mRedDotClicked = true;
    }

    @Override
    public Maybe<VipPrettyNumData> getVipPrettyNumData(int vipLevel) {
        return Maybe.empty();
    }

    @Override
    public Maybe<Map<String, VipPrettyNumData>> getVipPrettyNumConfigMap() {
        return Maybe.just(Collections.<String, VipPrettyNumData>emptyMap());
    }
}
