/*
 * Carries only a database name string, stored by the constructor and returned by getDbName; its
 * shape matches the auth-login db-ready event.
 */
package com.yy.mobile.plugin.main.events;

/**
 * EventArgs for IMessageNotifyCenterDbClient.onLastAccountMessageNotifyCenterDbReady
 *
 */
public final class IMessageNotifyCenterDbClient_onLastAccountMessageNotifyCenterDbReady_EventArgs {

    private final String mDbName;

    public IMessageNotifyCenterDbClient_onLastAccountMessageNotifyCenterDbReady_EventArgs(String dbName) {
        this.mDbName = dbName;
    }

    public String getDbName() {
        return this.mDbName;
    }

}
