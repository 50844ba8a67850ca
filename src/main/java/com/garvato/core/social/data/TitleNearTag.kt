/*
 * Same Gson shape as CoverNearTag: nullable operationTag, integer age and sex, under matching JSON
 * keys.
 */
package com.garvato.core.social.data

import com.google.gson.annotations.SerializedName

data class TitleNearTag(
    @SerializedName("operationTag") val operationTag: String?,
    @SerializedName("age") val age: Int,
    @SerializedName("sex") val sex: Int
)
