/*
 * Wraps one context tag string in a public field that the constructor fills and any holder can
 * overwrite.
 */
package com.yy.mobile.plugin.main.events;

public class IReportClientOnChatSettingGetScreenShotEventArgs {

    public String contextTag;

    public IReportClientOnChatSettingGetScreenShotEventArgs(String contextTag) {
        this.contextTag = contextTag;
    }
}
