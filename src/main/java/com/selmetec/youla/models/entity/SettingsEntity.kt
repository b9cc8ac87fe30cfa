/*
 * Holds user settings read from JSON through the SerializedName keys and passes them between
 * Android components as a Parcelable. writeToParcel writes each boolean as 1 or 0 in a fixed
 * order, with a 1 or 0 presence flag before the optional location, and CREATOR reads them back in
 * the same order. The two orders must match field for field, because adding or moving a field on
 * one side alone shifts every later value.
 */
package com.selmetec.youla.models.entity

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.models.NoPasaran
import com.google.gson.annotations.SerializedName

class SettingsEntity(
        @SerializedName("display_chat") val displayChat: Boolean,
        @SerializedName("display_phone") val displayPhone: Boolean,
        @SerializedName("location") val extendedLocation: ExtendedLocation?,
        @SerializedName("product_status_push_enabled") val productStatusPushEnabled: Boolean,
        @SerializedName("messages_push_enabled") val messagesPushEnabled: Boolean,
        @SerializedName("buyer_interest_notification_enabled") val interestPushEnabled: Boolean,
        @SerializedName("favorite_push_enabled") val favoritePushEnabled: Boolean,
        @SerializedName("subscription_push_enabled") val subscriptionPushEnabled: Boolean,
        @SerializedName("important_sms_enabled") val importantSmsEnabled: Boolean) : Parcelable, NoPasaran {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SettingsEntity> = object : Parcelable.Creator<SettingsEntity> {
            // Kotlin evaluates constructor arguments left to right, so the reads follow parameter
            // order, which matches writeToParcel, and any nonzero int reads as true.
            override fun createFromParcel(source: Parcel): SettingsEntity = SettingsEntity(
                    source.readInt()!=0, source.readInt()!=0, if (source.readInt()!=0) ExtendedLocation.CREATOR.createFromParcel(source) else null,
                    source.readInt()!=0, source.readInt()!=0, source.readInt()!=0, source.readInt()!=0, source.readInt()!=0,
                    source.readInt()!=0)
            override fun newArray(size: Int): Array<SettingsEntity?> = arrayOfNulls(size)
        }
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt((if (displayChat) 1 else 0))
        dest.writeInt((if (displayPhone) 1 else 0))
        // A flag precedes the location so that a null one costs a single int, and the reader
        // checks it before calling ExtendedLocation.CREATOR; for example, a null location writes
        // 0, so the next int read is productStatusPushEnabled.
        if(extendedLocation!=null){
            dest.writeInt(1)
            // The location's fields are written inline right after the flag, so its reader must
            // consume exactly what this writes, or every later boolean is misread.
            extendedLocation.writeToParcel(dest, 0)
        }
        else dest.writeInt(0)

        dest.writeInt((if (productStatusPushEnabled) 1 else 0))
        dest.writeInt((if (messagesPushEnabled) 1 else 0))
        dest.writeInt((if (interestPushEnabled) 1 else 0))
        dest.writeInt((if (favoritePushEnabled) 1 else 0))
        dest.writeInt((if (subscriptionPushEnabled) 1 else 0))
        dest.writeInt((if (importantSmsEnabled) 1 else 0))
    }
}
