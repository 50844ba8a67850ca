/*
 * Declares an abstract slip parameter setter and a getter for a string map.
 */
package com.yy.mobile.ylink.bridge.coreapi;

import java.util.HashMap;

public abstract class HomeApi extends BaseApi {

    public abstract void setSlipParam();

    public abstract HashMap<String, String> getBizMap();

}
