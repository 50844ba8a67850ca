package com.garvato.core.businesstranport;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Data that the plug-ins share at run time: the top channels known to be official.
 */
public class BridgeSyncDataStore {

    public static final BridgeSyncDataStore INSTANCE = new BridgeSyncDataStore();

    private final Set<Long> mOfficialSet = Collections.synchronizedSet(new HashSet<Long>());

    private BridgeSyncDataStore() {
    }

    public void addOfficialSet(long topSid) {
        mOfficialSet.add(topSid);
    }

    public boolean isOfficialSet(long topSid) {
        return mOfficialSet.contains(topSid);
    }
}
