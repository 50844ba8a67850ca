/*
 * Carries a Uint32 result, a long uid, a map from Uint32 to TrueLoveUserData and a string
 * extension map; all four are final and exposed by getters.
 */
package com.yy.mobile.plugin.main.events;

import com.yy.mobile.yyprotocol.core.Uint32;
import com.garvato.core.businesstranport.TrueLoveInfo;

import java.util.Map;

public final class ITrueLoveClient_onAllTloveAnchor_EventArgs {
    private final Uint32 mResult;
    private final long mUid;
    /**
     * Keys are Uint32 objects, so lookups depend on that type's equals and hashCode rather than on
     * a primitive value.
     */
    private final Map<Uint32, TrueLoveInfo.TrueLoveUserData> mMAnchorList;
    private final Map<String, String> mExtendInfo;

    /**
     * All four arguments are stored by reference, so both maps stay owned by the caller and can
     * still be changed by it.
     */
    public ITrueLoveClient_onAllTloveAnchor_EventArgs(Uint32 result, long uid, Map<Uint32, TrueLoveInfo.TrueLoveUserData> MAnchorList, Map<String, String> extendInfo){
        mResult = result;
        mUid = uid;
        mMAnchorList = MAnchorList;
        mExtendInfo = extendInfo;
    }

    public Uint32 getResult() {
        return mResult;
    }

    public long getUid() {
        return mUid;
    }

    public Map<Uint32, TrueLoveInfo.TrueLoveUserData> getMAnchorList() {
        return mMAnchorList;
    }

    public Map<String, String> getExtendInfo() {
        return mExtendInfo;
    }
}
