/*
 * Holds ten render values (floats, a mute flag, an end time in ms, and int width and height) and
 * makes them Parcelable so they can travel in a Parcel. writeToParcel writes the fields in
 * declaration order. CREATOR rebuilds an instance through the private top-level
 * RenderVideoParams(parcel) function, which reads them back in that same order.
 */
package com.selmetec.youla.models.video

import android.os.Parcel
import android.os.Parcelable

data class RenderVideoParams(
        val scale: Float,
        val rotate: Float,
        val translateX: Float,
        val translateY: Float,
        val videoWidth: Float,
        val videoHeight: Float,
        val mute: Boolean,
        val endMs: Long,
        val width: Int,
        val height: Int) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(scale)
        parcel.writeFloat(rotate)
        parcel.writeFloat(translateX)
        parcel.writeFloat(translateY)
        parcel.writeFloat(videoWidth)
        parcel.writeFloat(videoHeight)
        // Mute is written as an int, 1 or 0, and read back as true for any nonzero value.
        parcel.writeInt(if (mute) 1 else 0)
        parcel.writeLong(endMs)
        parcel.writeInt(width)
        parcel.writeInt(height)

    }

    companion object CREATOR : Parcelable.Creator<RenderVideoParams> {
        override fun createFromParcel(parcel: Parcel): RenderVideoParams {
            return RenderVideoParams(parcel)
        }

        override fun newArray(size: Int): Array<RenderVideoParams?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Reads must match writeToParcel's order and types exactly; swapping two same-typed reads would
 * silently exchange fields without any error.
 */
private fun RenderVideoParams(parcel: Parcel): RenderVideoParams {

    return RenderVideoParams(parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readInt() != 0,
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt())
}
