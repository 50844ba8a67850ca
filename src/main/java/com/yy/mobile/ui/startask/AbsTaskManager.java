package com.yy.mobile.ui.startask;

/**
 * The live plug-in's star-task manager; ILivePluginCore hands one out.
 */
public abstract class AbsTaskManager {
}
