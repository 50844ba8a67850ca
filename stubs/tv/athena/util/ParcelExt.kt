// Stand-in for the athena SDK's Parcel extensions (outside code): a boolean as an int, 1 or 0.
package tv.athena.util

import android.os.Parcel

fun Parcel.readBoolean(): Boolean = readInt() != 0

fun Parcel.writeBoolean(value: Boolean) = writeInt(if (value) 1 else 0)
