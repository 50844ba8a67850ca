/*
 * Event with a single mutable result code, initially 0.
 */
package com.yy.mobile.event;

public class ShareChannelTicketEvent {
    /**
     * 0是未知状态，1是免费，2是收费
     */
    public int result = 0;
}
