/*
 * Mutable event holding an anchor uid and a nullable Activity; as a plain class, its equality is
 * by identity.
 */
package com.yy.mobile.plugin.main.events

import android.app.Activity

class OnepieceChatTranslateEvnet(var anchorUid: Long, var activity: Activity?)
