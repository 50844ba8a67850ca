package com.yy.mobile.ui.truelove;

/**
 * The live plug-in's true-love entrance; ILivePluginCore hands one out.
 */
public interface ITreasureNewMainEntrance {
}
