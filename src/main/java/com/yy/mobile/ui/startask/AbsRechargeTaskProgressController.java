package com.yy.mobile.ui.startask;

/**
 * The live plug-in's recharge-task progress bar; ILivePluginCore hands one out.
 */
public abstract class AbsRechargeTaskProgressController {
}
