/*
 * Holds six notification-settings strings that Gson reads from JSON under the snake_case keys in
 * the annotations, each defaulting to an empty string when the key is absent, and carries them
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order, because a Parcel stores values by position, not by name.
 */
package com.selmetec.youla.models.texts

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.utils.ResourceProvider
import com.google.gson.annotations.SerializedName

data class NotificationSettingsTexts(
        @SerializedName("push_banner_title") val pushBannerTitle:String = "",
        @SerializedName("push_banner_text") val pushBannerText:String = "",
        @SerializedName("push_banner_button") val pushBannerButton:String = "",
        @SerializedName("sms_switcher_title") val smsSwitcherTitle: String = "",
        @SerializedName("sms_switcher_description") val smsSwitcherDescription: String = "",
        @SerializedName("sms_switcher_disclaimer") val smsSwitcherDisclaimer: String = ""
) : BaseTexts<NotificationSettingsTexts>(), Parcelable {

    /**
     * Returns the same instance unchanged, so no field is replaced by a resource string here,
     * unlike the other texts types in this package.
     */
    override fun ensurePlaceholders(resourceProvider: ResourceProvider): NotificationSettingsTexts = this

    override fun describeContents(): Int = 0

    /**
     * Writes the fields in constructor order. Adding or reordering a property means changing
     * createFromParcel to match.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.pushBannerTitle)
        parcel.writeString(this.pushBannerText)
        parcel.writeString(this.pushBannerButton)
        parcel.writeString(this.smsSwitcherTitle)
        parcel.writeString(this.smsSwitcherDescription)
        parcel.writeString(this.smsSwitcherDisclaimer)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<NotificationSettingsTexts> = object : Parcelable.Creator<NotificationSettingsTexts> {

            // Reads six strings in the order writeToParcel wrote them. Any null read back becomes
            // an empty string, so the non-null properties always get a value.
            override fun createFromParcel(parcel: Parcel): NotificationSettingsTexts {
                return NotificationSettingsTexts(
                        parcel.readString() ?: "",
                        parcel.readString() ?: "",
                        parcel.readString() ?: "",
                        parcel.readString() ?: "",
                        parcel.readString() ?: "",
                        parcel.readString() ?: ""
                )
            }

            override fun newArray(size: Int): Array<NotificationSettingsTexts?> {
                return arrayOfNulls(size)
            }
        }
    }
}
