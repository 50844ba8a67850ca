/*
 * Holds string keys and integer navigation tags for the personal center; NAV_TAG values 0, 1 and 2
 * are distinct.
 */
package com.yy.mobile.ui.profile;

public class PersonalCenterConstant{

    public static final String ENTER_UID = "enter_uid";
    public static final String ENTER_NAVID = "enter_navid";
    public static final int NAV_TAG_MYCHANNEL = 0;
    public static final int NAV_TAG_FAVORCHANNEL = 1;
    public static final int NAV_TAG_CALLCHANNEL = 2;
    public static final String BUG_REPORT_ENTRY = "bug_report_entry";
    public static final String EXTRA_APP_ID = "extra_app_id";
}
