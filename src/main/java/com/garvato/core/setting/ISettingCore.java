/*
 * Declares settings operations: querying and updating general and moment push status by request
 * or, for moment push, as a Single. It also reads cached status flags, cleans and shrinks cache,
 * and sets page-back mode.
 */
package com.garvato.core.setting;

import io.reactivex.Single;

public interface ISettingCore {
    public void reqQueryPushStatus(long uid);
    //查询朋友圈动态是否开启
    void reqQueryMomentPushStatus(long uid);

    Single<Boolean> queryMomentPushStatus(long uid);

    public void reqUpdatePushStatus(int push);
    public void reqUpdateMomentPushStatus(boolean isEnable);

    public void cleanCache();

    public long getPushStatus();

    boolean getMomentPushStatus();

    public boolean getPushChangeStatus();

    public void setPushChangeStatus(boolean push);

    public void delayCacheShrink();

    void setPageBackMode(String mode, String isLandscape, String from);
}
