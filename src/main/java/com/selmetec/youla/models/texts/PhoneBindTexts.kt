/*
 * Holds the texts for a phone binding screen in a call-based and an SMS-based variant, each with a
 * placeholder, a description and a retry string. Gson reads them from JSON under the annotated
 * keys, and each defaults to empty. ensurePlaceholders builds a copy from string resources.
 * writeToParcel and CREATOR.createFromParcel move an instance between components, and both sides
 * must use the same field order.
 */
package com.selmetec.youla.models.texts

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.core.R
import com.selmetec.youla.utils.ResourceProvider
import com.google.gson.annotations.SerializedName

data class  PhoneBindTexts(
        @SerializedName("callui_placeholder") val calluiPlaceholder:String = "",
        @SerializedName("callui_description") val calluiDescription:String = "",
        @SerializedName("callui_retry") val calluiRetry:String = "",
        @SerializedName("sms_placeholder") val smsPlaceholder:String = "",
        @SerializedName("sms_description") val smsDescription:String = "",
        @SerializedName("sms_retry") val smsRetry:String = ""
) : BaseTexts<PhoneBindTexts>(), Parcelable {

    /**
     * Always returns a new instance filled entirely from resources, replacing every current value,
     * including values that came from JSON.
     */
    override fun ensurePlaceholders(resourceProvider: ResourceProvider): PhoneBindTexts = PhoneBindTexts(
            resourceProvider.getString(R.string.callui_placeholder),
            resourceProvider.getString(R.string.callui_description),
            resourceProvider.getString(R.string.callui_retry),
            resourceProvider.getString(R.string.sms_placeholder),
            resourceProvider.getString(R.string.sms_description),
            resourceProvider.getString(R.string.sms_retry)
    )

    override fun describeContents(): Int = 0

    /**
     * The order here is callui placeholder, description and retry, then the three sms strings.
     * createFromParcel reads them back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.calluiPlaceholder)
        parcel.writeString(this.calluiDescription)
        parcel.writeString(this.calluiRetry)
        parcel.writeString(this.smsPlaceholder)
        parcel.writeString(this.smsDescription)
        parcel.writeString(this.smsRetry)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PhoneBindTexts> = object : Parcelable.Creator<PhoneBindTexts> {

            // Positional arguments pass each string read to the constructor parameter at the same
            // position, matching the order used by writeToParcel.
            override fun createFromParcel(parcel: Parcel): PhoneBindTexts {
                return PhoneBindTexts(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PhoneBindTexts?> {
                return arrayOfNulls(size)
            }
        }
    }
}
