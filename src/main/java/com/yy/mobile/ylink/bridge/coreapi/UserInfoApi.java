/*
 * Declares one abstract lookup mapping a noble level to an icon resource id.
 */
package com.yy.mobile.ylink.bridge.coreapi;

public abstract class UserInfoApi extends BaseApi {

    public abstract int getNobleIconResourId(int nobleLevel);

}
