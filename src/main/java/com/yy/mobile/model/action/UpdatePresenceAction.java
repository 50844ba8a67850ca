/*
 * Action carrying a requested online state for UpdatePresenceMiddleware; the getter logs at debug
 * level when the value is null but still returns it.
 */
package com.yy.mobile.model.action;

import android.util.Log;

import com.yy.mobile.model.Action;
import com.garvato.core.user.UserInfo;

public class UpdatePresenceAction implements Action {

    private static final String TAG = "UpdatePresenceAction";

    private final UserInfo.OnlineState mPresence;

    public UpdatePresenceAction(UserInfo.OnlineState presence) {
        mPresence = presence;
    }

    public UserInfo.OnlineState getPresence() {
        if (mPresence == null) {
            Log.d(TAG, "getPresence will return null.");
        }
        return mPresence;
    }

    @Override
    public String getActionTypeName() {
        // A string literal rather than the class name, so renaming or moving the class leaves this
        // type name unchanged.
        return "com.yy.mobile.model.action.UpdatePresenceAction";
    }
}
