package com.garvato.core.social.data;

/**
 * A live entry counted for the near-by list's statistics.
 */
public class ThreeLiveInfo {
}
