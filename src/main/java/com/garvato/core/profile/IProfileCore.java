package com.garvato.core.profile;

import android.content.Context;

import com.garvato.core.IBaseCore;

/**
 * The host's user profile.
 */
public interface IProfileCore extends IBaseCore {

    /**
     * Shows the host's bind-phone dialog when the signed-in user has no phone bound yet; true if it
     * did, so that the caller holds back what needs a bound phone.
     */
    boolean showBindPhoneDialog(Context context);
}
