package com.garvato.core.noble;

/**
 * A user's noble level, as ILivePluginCore.getCachedUserNobleLevel gives it.
 */
public class NobleInfo {
}
