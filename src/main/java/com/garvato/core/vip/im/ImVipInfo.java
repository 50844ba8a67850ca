package com.garvato.core.vip.im;

/**
 * A user's VIP details as IM messages carry them.
 */
public class ImVipInfo {
}
