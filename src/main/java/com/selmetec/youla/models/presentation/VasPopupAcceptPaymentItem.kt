/*
 * Carries two strings and a gradient, and writes them to and reads them back from a Parcel so the
 * value can travel inside Bundles or Intents. writeToParcel and CREATOR must stay in step, field
 * for field.
 */
package com.selmetec.youla.models.presentation

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.models.dto.Gradient

data class VasPopupAcceptPaymentItem(
        val title: String,
        val subtitle: String,
        val gradient: Gradient
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Writes title, subtitle, then gradient, the exact order createFromParcel reads them;
     * reordering or adding a field on one side only would misalign every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(subtitle)
            // The gradient goes inline without a class name, so it must be read back through
            // Gradient.CREATOR directly rather than a generic parcelable read.
            gradient.writeToParcel(this, 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VasPopupAcceptPaymentItem> = object : Parcelable.Creator<VasPopupAcceptPaymentItem> {
            override fun createFromParcel(parcel: Parcel): VasPopupAcceptPaymentItem = VasPopupAcceptPaymentItem(
                    parcel.readString(),
                    parcel.readString(),
                    Gradient.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<VasPopupAcceptPaymentItem?> = arrayOfNulls(size)
        }
    }
}
