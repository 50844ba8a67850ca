/*
 * Carries a context tag and a screenshot path, the same pair
 * IReportCore.broadChatSettingGetScreenShot takes, as public fields.
 */
package com.garvato.core.report.event;

public class IReportClientOnBroadChatSettingGetScreenShotEventArgs {

	public String contextTag;
	public String screenShotPath;

	public IReportClientOnBroadChatSettingGetScreenShotEventArgs(String contextTag, String screenShotPath) {
		this.contextTag = contextTag;
		this.screenShotPath = screenShotPath;
	}
}
