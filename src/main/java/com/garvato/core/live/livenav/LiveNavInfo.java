package com.garvato.core.live.livenav;

/**
 * A navigation tab of the live home.
 */
public class LiveNavInfo {
}
