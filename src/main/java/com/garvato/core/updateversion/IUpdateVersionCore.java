/*
 * Declares version-update operations: requesting the current version with a Context, running a
 * check request, and reading or setting a main-class flag and force-update flags.
 */
package com.garvato.core.updateversion;

import android.content.Context;

import com.garvato.core.IBaseCore;

public interface IUpdateVersionCore extends IBaseCore {
    /**
     * 请求当前版本
     */
    void reqUpdateCurrentVersion(Context context);

    boolean getMainClassState();

    boolean getForceState();

    void setMainClssState(boolean state);

    void checkRequest();

    boolean isForceUpdate();

    void setForceUpdate(boolean forceUpdate);
}
