/*
 * Holds four display strings and a gradient, and serializes them to a Parcel and back through
 * CREATOR. Values are read by position, so writeToParcel and createFromParcel must list fields
 * identically.
 */
package com.selmetec.youla.models.presentation

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.models.dto.Gradient

data class VasPopupWaitingPaymentItem(
        val title: String,
        val subtitle: String,
        val message: String,
        val footer: String,
        val gradient: Gradient
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Writes title, subtitle, message, footer, then gradient; createFromParcel maps its four
     * readString calls to those constructor parameters in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(subtitle)
            writeString(message)
            writeString(footer)
            // Gradient data follows the four strings directly, so Gradient.CREATOR must read it
            // immediately after the last string with nothing in between.
            gradient.writeToParcel(this, 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VasPopupWaitingPaymentItem> = object : Parcelable.Creator<VasPopupWaitingPaymentItem> {
            override fun createFromParcel(parcel: Parcel): VasPopupWaitingPaymentItem = VasPopupWaitingPaymentItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    Gradient.CREATOR.createFromParcel(parcel)
            )

            // Returns an array of nulls of the requested size, as the Parcelable.Creator contract
            // expects for typed array creation.
            override fun newArray(size: Int): Array<VasPopupWaitingPaymentItem?> = arrayOfNulls(size)
        }
    }
}
