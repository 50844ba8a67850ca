/*
 * Serializable holder of two nullable corner strings that Gson reads from the JSON keys corner_pc
 * and corner_mob.
 */
package com.garvato.core.gift

import com.google.gson.annotations.SerializedName
import com.yy.mobile.util.DontProguardClass
import java.io.Serializable

@DontProguardClass
data class CornerRight(@SerializedName("corner_pc") val cornerPc:String?,
                       @SerializedName("corner_mob") val cornerMob:String?) : Serializable
