/*
 * Carries a two-color gradient as color strings, renders it as a GradientDrawable, and round-trips
 * through a Parcel as two strings written and read in the same order.
 */
package com.selmetec.youla.models.dto

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Gradient(
        @SerializedName("from")
        val from: String,
        @SerializedName("to")
        val to: String
) : Parcelable {

    fun toGradientDrawable(): GradientDrawable {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
        // from or to fails here.
        val gradientColors = intArrayOf(Color.parseColor(from), Color.parseColor(to))
        return GradientDrawable().apply { colors = gradientColors }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(from)
            writeString(to)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Gradient> = Creator()
    }

    class Creator : Parcelable.Creator<Gradient> {
        /**
         * Reads from, then to, matching the order in writeToParcel; a null string fails the !!
         * check.
         */
        override fun createFromParcel(parcel: Parcel): Gradient =
                Gradient(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<Gradient?> =
                arrayOfNulls(size)
    }
}
