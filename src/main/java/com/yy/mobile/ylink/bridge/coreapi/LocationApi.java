/*
 * Declares abstract location operations: fetching a user's recent location with a retry count, and
 * reading a persisted LocationCache.
 */
package com.yy.mobile.ylink.bridge.coreapi;

import com.garvato.core.foundation.LocationCache;

public abstract class LocationApi extends BaseApi {

    public abstract void getRealRecentLocation(long uid, int retryCount);

    public abstract LocationCache getPersistCacheLocation();
}
