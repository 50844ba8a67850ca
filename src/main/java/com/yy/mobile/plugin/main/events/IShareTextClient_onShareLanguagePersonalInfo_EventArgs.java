/*
 * Wraps a single ShareLanguagePersonalInfo reference, set once in the constructor and returned by
 * getPersonalInfo.
 */
package com.yy.mobile.plugin.main.events;

import com.garvato.core.share.ShareLanguagePersonalInfo;

public final class IShareTextClient_onShareLanguagePersonalInfo_EventArgs {

    /**
     * The field is final, so the reference cannot be replaced, but the object it points to can
     * still change.
     */
    private final ShareLanguagePersonalInfo mPersonalInfo;

    public IShareTextClient_onShareLanguagePersonalInfo_EventArgs(ShareLanguagePersonalInfo personalInfo){
        mPersonalInfo = personalInfo;
    }

    public ShareLanguagePersonalInfo getPersonalInfo() {
        return mPersonalInfo;
    }
}
