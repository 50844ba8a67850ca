package com.garvato.core.businesstranport;

/**
 * The true-love (fan group) data that the true-love events carry between the plug-ins.
 */
public class TrueLoveInfo {

    /** A user's membership in an anchor's fan group. */
    public static class TrueLoveUserData {
    }

    /** An anchor's treasure group. */
    public static class TreasureGroupData {
    }

    /** One entry of a treasure-group ranking. */
    public static class TreasureGroupRankInfo {
    }

    /** One member of a treasure group. */
    public static class TreasureGroupUserInfo {
    }
}
