package com.yy.mobile.plugin.main.events;

/**
 * <p> 创建频道成功
 */
public class CreateChannelSuccessEventArgs {
}
