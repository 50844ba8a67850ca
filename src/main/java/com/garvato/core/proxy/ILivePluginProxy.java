/*
 * Declares a plugin proxy that runs a named command or turns objects into a string.
 */
package com.garvato.core.proxy;

public interface ILivePluginProxy {
    boolean operatorByCmd(String operatedCmd, Object... objs);

    String object2string(String serialTag, Object... objs);
}
