/*
 * Declares abstract storage for Kotlin function objects keyed by plugin id, with add and get pairs
 * for one-, two- and three-argument functions. It also declares a cache setter taking two gift
 * strings and a call that plays a video from a context and URL.
 */
package com.yy.mobile.ylink.bridge.coreapi;

import android.content.Context;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class OnePieceMainApi extends BaseApi {

    public abstract void setOnePieceCache(String selectedGiftStr, String recentGiftsStr);

    public abstract void addFunction1(int pluginId, Function1 isOnePiecePlugin);

    public abstract Function1 getFunction1(int pluginId);

    public abstract Function3 getFunction3(int pluginId);

    public abstract void addFunction3(int pluginId, Function3 isJudgeOpenOnePiecePlugin);

    public abstract void addFunction2(int pluginId, Function2 removeMichelleTips);

    public abstract Function2 getFunction2(int pluginId);

    public abstract void toPlayVideo(@NonNull Context context, @NonNull String url);
}
