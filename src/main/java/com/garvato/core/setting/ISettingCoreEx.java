/*
 * Adds anchor authentication and a QR code request for a uid on top of ISettingCore.
 */
package com.garvato.core.setting;

import com.garvato.core.mobilelive.AnchorAuthParam;

public interface ISettingCoreEx extends ISettingCore {
    public void anchorSimpleAuth(AnchorAuthParam param);
    public void requestQrCode(final long uid);
}
