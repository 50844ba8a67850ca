/*
 * Serializable holder for one room status message pushed by the server, with public fields set and
 * read directly and a toString that prints each of them.
 */
package com.garvato.core.im;

import com.yy.mobile.util.DontProguardClass;

import java.io.Serializable;
import java.util.Map;
import java.util.TreeMap;

@DontProguardClass
public class DirectSeedingRoomStatusInfo implements Serializable {
	// Server push msg
	public long mUid;
	public long mTopCid;		//直播间id
	public long mSubCid;
	public int mType;
	public long mTimeStamp;
	public String mTitle = "";
	/**
	 * A TreeMap keeps the extension entries sorted by their Long key, so toString lists them in
	 * ascending key order, and it starts empty rather than null.
	 */
	public Map<Long, String> mMapExtend = new TreeMap<Long, String>();

    @Override
    public String toString() {
        return "DirectSeedingRoomStatusInfo{" +
                "mUid=" + mUid +
                ", mTopCid=" + mTopCid +
                ", mSubCid=" + mSubCid +
                ", mType=" + mType +
                ", mTimeStamp=" + mTimeStamp +
                ", mTitle='" + mTitle + '\'' +
                ", mMapExtend=" + mMapExtend +
                '}';
    }
}
