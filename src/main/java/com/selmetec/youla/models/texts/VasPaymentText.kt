/*
 * Carries a long and a short payment description that Gson reads from JSON, and passes them
 * between Android components as a Parcelable whose read order matches its write order.
 */
package com.selmetec.youla.models.texts

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.utils.ResourceProvider
import com.google.gson.annotations.SerializedName

data class VasPaymentText(
    @SerializedName("payment_description")
    val paymentDescription: String = "",
    @SerializedName("payment_description_short")
    val paymentDescriptionShort: String = ""
) : BaseTexts<VasPaymentText>(), Parcelable {
    /**
     * No resource strings are applied here, so the same instance comes back unchanged.
     */
    override fun ensurePlaceholders(resourceProvider: ResourceProvider) = this

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentDescription)
        parcel.writeString(paymentDescriptionShort)
    }

    companion object CREATOR : Parcelable.Creator<VasPaymentText> {
        override fun createFromParcel(parcel: Parcel): VasPaymentText {
            // The argument order matches writeToParcel: the full description first, then the short
            // one.
            return VasPaymentText(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VasPaymentText?> {
            return arrayOfNulls(size)
        }
    }
}
