package com.selmetec.youla.models.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these seven texts from the SerializedName keys, and the class is passed between
 * components as a Parcelable.
 */
data class DeliveryTexts(
        @SerializedName("link_delivery_enabled")
        val linkDeliveryEnabled: String,
        @SerializedName("link_delivery_enabled_name")
        val linkNameDeliveryEnabled: String,
        @SerializedName("link_delivery_disabled")
        val linkDeliveryDisabled: String,
        @SerializedName("link_delivery_disabled_name")
        val linkNameDeliveryDisabled: String,
        @SerializedName("text_delivery_enabled")
        val textDeliveryEnabled: String,
        @SerializedName("text_delivery_disabled")
        val textDeliveryDisabled: String,
        @SerializedName("text_delivery_unavailable")
        val textDeliveryUnavailable: String
) : Parcelable {
    /**
     * The seven strings are read in the order writeToParcel writes them. Each enabled or disabled
     * link is followed by its name, and the three status texts come last. Arguments map to
     * constructor parameters only by position, so swapping two reads puts a link where its name
     * belongs without raising any error.
     */
    companion object CREATOR : Parcelable.Creator<DeliveryTexts> {
        override fun createFromParcel(parcel: Parcel): DeliveryTexts {
            return DeliveryTexts(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<DeliveryTexts?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fixes the layout that CREATOR expects: link enabled, its name, link disabled, its name, text
     * enabled, text disabled, text unavailable. Any reordering here must be repeated in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(linkDeliveryEnabled)
            writeString(linkNameDeliveryEnabled)
            writeString(linkDeliveryDisabled)
            writeString(linkNameDeliveryDisabled)
            writeString(textDeliveryEnabled)
            writeString(textDeliveryDisabled)
            writeString(textDeliveryUnavailable)
        }
    }
}
