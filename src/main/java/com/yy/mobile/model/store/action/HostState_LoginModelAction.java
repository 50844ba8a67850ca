/*
 * Wraps a login model for HostState_LoginModelReduce, which installs it into a rebuilt state when
 * it differs by reference from the current one.
 */
package com.yy.mobile.model.store.action;

import android.util.Log;

import com.yy.mobile.bizmodel.login.LoginModel;
import com.yy.mobile.model.StateAction;

public class HostState_LoginModelAction implements StateAction {

    private static final String TAG = "HostState_LoginModelAction";

    private final LoginModel mLoginModel;

    public HostState_LoginModelAction(LoginModel loginModel) {
        mLoginModel = loginModel;
    }

    public LoginModel getLoginModel() {
        // A null model is logged but still handed to the reducer.
        if (mLoginModel == null) {
            Log.d(TAG, "getLoginModel will return null.");
        }

        return mLoginModel;
    }

    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.model.store.action.HostState_LoginModelAction";
    }
}
