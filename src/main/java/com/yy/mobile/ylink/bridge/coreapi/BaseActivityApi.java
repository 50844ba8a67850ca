/*
 * Declares abstract login dialog entry points, in overloads that add a source string, an entrance
 * type or a code, plus an onTerminate hook. The annotation names BaseActivityApiImpl in the main
 * plugin.
 */
package com.yy.mobile.ylink.bridge.coreapi;

import android.app.Activity;

import com.yy.mobile.annotation.ImplementationInfo;
import com.yy.mobile.login.LoginEntranceType;

@ImplementationInfo(pluginName = "main", implClassName = "BaseActivityApiImpl")
public abstract class BaseActivityApi extends BaseApi {

    public abstract void showLoginDialog(Activity activity);

    public abstract void showLoginDialog(Activity activity, String source);

    public abstract void showLoginDialog(Activity activity, String sourceTag, LoginEntranceType entranceType);

    public abstract void showLoginDialogWithCode(Activity activity, String code);

    public abstract void onTerminate();

}
