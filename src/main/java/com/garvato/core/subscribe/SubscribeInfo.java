package com.garvato.core.subscribe;

/**
 * One entry of a user's subscription list.
 */
public class SubscribeInfo {
}
