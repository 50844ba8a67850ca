/*
 * Lists the gift kinds, with None as a placeholder value.
 */
package com.garvato.core.gift;

public enum GiftConfigType {
    FreeGift,
    PaidGift,
    VrGift,
    PrepaidGift,
    AIGift,
    VoiceGift,//语音道具
    None;
}
