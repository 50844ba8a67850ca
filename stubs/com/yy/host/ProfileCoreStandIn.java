// Host stand-in (the host hands this core in): the users' bound phones, held in memory, and the host's
// bind-phone prompt.
package com.yy.host;

import android.app.AlertDialog;
import android.content.Context;

import com.garvato.core.profile.IProfileCore;
import com.yy.mobile.bizmodel.login.LoginUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProfileCoreStandIn implements IProfileCore {

    private final Map<Long, String> mPhones = new ConcurrentHashMap<>();

    /** The user binds a phone number to the account. */
    public void bindPhone(long uid, String phone) {
        mPhones.put(uid, phone);
    }

    public void unbindPhone(long uid) {
        mPhones.remove(uid);
    }

    /** Prompts a signed-in user without a bound phone; nobody signed in has nothing to bind. */
    @Override
    public boolean showBindPhoneDialog(Context context) {
        long uid = LoginUtil.getUid();
        if (uid == 0 || mPhones.containsKey(uid)) {
            return false;
        }
        new AlertDialog.Builder(context).setMessage("请先绑定手机号").setPositiveButton("确定", null).show();
        return true;
    }
}
