/*
 * Plain holder for one user's group data: uid, group id, level, name, notice, im group, weekly
 * rank, position, dress and counts, plus free-form string extras. Fields are public and mutable
 * with no checks, and toString prints every field.
 */
package com.garvato.core.richgroup;

import java.util.HashMap;
import java.util.Map;

public class RichGroupInfo {
    public long uid;
    /**
     * Starts at 1 rather than the int default of 0.
     */
    public int isTeammate = 1;
    public long groupid;
    public int tLevel;
    public String tName;
    public String tNotice;
    public long imgroup;
    public int weekRank;
    public int position;
    public int dress;
    public int tNum;
    public int tLevelNum;
    /**
     * Starts as an empty map, so a new object never has a null extendInfo.
     */
    public Map<String, String> extendInfo = new HashMap<>();

    public RichGroupInfo() {
    }

    @Override
    public String toString() {
        return "RichGroupInfo{" +
                "uid=" + uid +
                ", isTeammate=" + isTeammate +
                ", groupid=" + groupid +
                ", tLevel=" + tLevel +
                ", tName='" + tName + '\'' +
                ", tNotice='" + tNotice + '\'' +
                ", imgroup=" + imgroup +
                ", weekRank=" + weekRank +
                ", position=" + position +
                ", dress=" + dress +
                ", tNum=" + tNum +
                ", tLevelNum=" + tLevelNum +
                ", extendInfo=" + extendInfo +
                '}';
    }
}
