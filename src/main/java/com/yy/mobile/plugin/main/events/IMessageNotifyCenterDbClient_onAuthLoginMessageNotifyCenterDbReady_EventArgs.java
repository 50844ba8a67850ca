/*
 * Wraps just a database name string, set in the constructor and returned by getDbName, so a
 * receiver learns which database the event refers to.
 */
package com.yy.mobile.plugin.main.events;

/**
 * EventArgs for IMessageNotifyCenterDbClient.onAuthLoginMessageNotifyCenterDbReady
 *
 */
public final class IMessageNotifyCenterDbClient_onAuthLoginMessageNotifyCenterDbReady_EventArgs {

    private final String mDbName;

    public IMessageNotifyCenterDbClient_onAuthLoginMessageNotifyCenterDbReady_EventArgs(String dbName) {
        this.mDbName = dbName;
    }

    public String getDbName() {
        return this.mDbName;
    }

}
