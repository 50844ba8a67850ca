// Host stand-in (the host hands this API in): account checks answered from the sign-in state.
package com.yy.host;

import android.widget.Toast;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.event.exp.ILoginApi;

public class LoginApiStandIn implements ILoginApi {

    /** A signed-in user may speak and edit their profile; anyone else is asked to sign in. */
    @Override
    public boolean hasSpeakOrModifyInfoAuth(boolean showTip) {
        if (LoginUtil.isLogined()) {
            return true;
        }
        if (showTip) {
            Toast.makeText(BasicConfig.getInstance().getAppContext(), "请先登录", Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
