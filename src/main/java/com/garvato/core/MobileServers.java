package com.garvato.core;

/**
 * The servers that the ent transport registers for an environment.
 */
public class MobileServers {
    public static final String sMobileSrv = "mobileSrv";
}
