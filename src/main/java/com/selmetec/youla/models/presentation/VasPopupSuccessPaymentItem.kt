/*
 * Holds six display strings, a flag and a gradient, and flattens them into a Parcel and back
 * through CREATOR. The write order in writeToParcel is the contract that createFromParcel reads
 * by, so both lists must change together.
 */
package com.selmetec.youla.models.presentation

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.models.dto.Gradient

data class VasPopupSuccessPaymentItem(
        val title: String,
        val subtitle: String,
        val productImageUrl: String,
        val promoImageUrl: String,
        val productTitle: String,
        val productMessage: String,
        val hasVasIcon: Boolean,
        val gradient: Gradient
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Order is six strings, one int, then the gradient; createFromParcel consumes them in that
     * same sequence by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(subtitle)
            writeString(productImageUrl)
            writeString(promoImageUrl)
            writeString(productTitle)
            writeString(productMessage)
            // Encodes the flag as an int, true as 1 and false as 0, because it is read back with
            // readInt.
            writeInt(if (hasVasIcon) 1 else 0)
            // Written inline without a type header, which is why reading uses Gradient.CREATOR
            // rather than a generic parcelable read.
            gradient.writeToParcel(this, 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VasPopupSuccessPaymentItem> = object : Parcelable.Creator<VasPopupSuccessPaymentItem> {
            override fun createFromParcel(parcel: Parcel): VasPopupSuccessPaymentItem = VasPopupSuccessPaymentItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    Gradient.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<VasPopupSuccessPaymentItem?> = arrayOfNulls(size)
        }
    }
}
