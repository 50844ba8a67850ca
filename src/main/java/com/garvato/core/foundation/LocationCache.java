package com.garvato.core.foundation;

/**
 * The location that the host kept from its last fix.
 */
public class LocationCache {
}
