package com.garvato.core.alertmonitor;

/**
 * Reports alert events of a module.
 */
public class ProxyAlertManager {
}
