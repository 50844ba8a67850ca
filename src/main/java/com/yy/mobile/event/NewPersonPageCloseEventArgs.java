package com.yy.mobile.event;

/**
 * CloseEvent
 * 与NewPersonPageJoinLiveRoomEvent结合使用
 */

public class NewPersonPageCloseEventArgs {
}
