/*
 * Carries one month of sign-in history as public fields. Gson fills the snake_case JSON keys
 * through @SerializedName, while year, month and today map by their own names. Serializable lets
 * the whole object be passed on, and toString prints every field under its JSON key.
 */
package com.garvato.core.signin.info;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SignHistoryRespInfo implements Serializable {

    public int year;

    public int month;

    public int today;

    @SerializedName("sign_days")
    public List<Integer> signDays;

    @SerializedName("sign_long_times_in_this_month")
    public int signLongTimesInThisMonth;

    @SerializedName("sign_long_times_in_this_turn")
    public int signLongTimesInThisTurn;

    @SerializedName("rule_title")
    public String ruleTitle;

    @SerializedName("rule_detail")
    public String ruleDetail;

    @SerializedName("server_time")
    public String serverTime;

    @Override
    public String toString() {
        return "SignHistoryRespInfo{" +
                "year=" + year +
                ", month=" + month +
                ", today=" + today +
                ", sign_days=" + signDays +
                ", sign_long_times_in_this_month=" + signLongTimesInThisMonth +
                ", sign_long_times_in_this_turn=" + signLongTimesInThisTurn +
                ", rule_title='" + ruleTitle + '\'' +
                ", rule_detail='" + ruleDetail + '\'' +
                ", server_time='" + serverTime + '\'' +
                '}';
    }
}
