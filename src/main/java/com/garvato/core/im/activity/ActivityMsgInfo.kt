/*
 * Holds one activity message as Gson maps it from JSON, and lets Android pass it between
 * components as a Parcelable. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them. The CREATOR companion rebuilds instances through that constructor.
 */
package com.garvato.core.im.activity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import tv.athena.util.readBoolean
import tv.athena.util.writeBoolean

data class ActivityMsgInfo(
        var isUp: Boolean,
        @SerializedName("id") var id: Long,
        @SerializedName("type") var type: Int,
        @SerializedName("content") var content: String,
        @SerializedName("begin_time") var beginTime: String,
        @SerializedName("end_time") var endTime: String,
        @SerializedName("publish_time") var publishTime: String,
        @SerializedName("customMsgId") var customMsgId: String
) : Parcelable {
    /**
     * Reads the eight fields in the same order writeToParcel wrote them; reordering either side
     * alone would shift every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readBoolean(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeBoolean(isUp)
        parcel.writeLong(id)
        parcel.writeInt(type)
        parcel.writeString(content)
        parcel.writeString(beginTime)
        parcel.writeString(endTime)
        parcel.writeString(publishTime)
        parcel.writeString(customMsgId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable lookup finds it as the class's static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<ActivityMsgInfo> {
        override fun createFromParcel(parcel: Parcel): ActivityMsgInfo {
            return ActivityMsgInfo(parcel)
        }

        override fun newArray(size: Int): Array<ActivityMsgInfo?> {
            return arrayOfNulls(size)
        }
    }
}
