/*
 * Models a user's saved bank card. Gson fills it from JSON using the serialized names, and it
 * travels between Android components as a Parcelable. writeToParcel and createFromParcel must keep
 * exactly the same field order and encoding. Booleans go in as ints and both icons as nested
 * parcelables. The no-argument constructor builds an empty placeholder card that isEmptyDummy
 * recognises.
 */
package com.selmetec.youla.models.bank_cards

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.models.entity.Icon
import com.google.gson.annotations.SerializedName

/**
 * Type value given to the placeholder card built by the no-argument constructor.
 */
const val UNDEFINED_CARD: Int = -1

data class UserCard (
    @SerializedName("id")
    val id: String,
    @SerializedName("mask")
    val mask: String,
    @SerializedName("vendor_code")
    val vendorCode: String,
    @SerializedName("vendor_icon")
    val vendorIcon: Icon,
    @SerializedName("bank_code")
    val bankCode: String,
    @SerializedName("bank_icon")
    val bankIcon: Icon,
    @SerializedName("is_current")
    val isCurrent: Boolean,
    @SerializedName("vendor_name")
    val vendorName: String,
    @SerializedName("expiration_text")
    val expirationText: String?,
    @SerializedName("is_withdrawal")
    var isWithDrawal: Boolean,
    @SerializedName("is_expired")
    val isExpired: Boolean,
    @SerializedName("type")
    val type: Int
) : Parcelable {

    // Пустая карта-заглушка с пустым ID (см. isEmptyDummy)
    constructor() : this("", "", "",
        Icon(""), "", Icon(""),
        true, "", "",
        false, false, UNDEFINED_CARD)

    /**
     * Checks only the id, so any parsed card whose id is empty also counts as the placeholder.
     */
    fun isEmptyDummy() = id.isEmpty()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(mask)
        parcel.writeString(vendorCode)
        parcel.writeParcelable(vendorIcon, flags)
        parcel.writeString(bankCode)
        parcel.writeParcelable(bankIcon, flags)
        // Each boolean is written as 1 or 0, and createFromParcel treats any non-zero int as true.
        parcel.writeInt(if (isCurrent) 1 else 0)
        parcel.writeString(vendorName)
        // expirationText is the only nullable string, so it is the only one read back without !!.
        parcel.writeString(expirationText)
        parcel.writeInt(if (isWithDrawal) 1 else 0)
        parcel.writeInt(if (isExpired) 1 else 0)
        // Any field added or reordered here must be mirrored in createFromParcel, or every later
        // field is read into the wrong slot.
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserCard> {
        override fun createFromParcel(parcel: Parcel): UserCard {
            // Reads values in write order. Each !! throws NullPointerException if a required
            // string or icon comes back null.
            return UserCard(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(UserCard::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readParcelable(UserCard::class.java.classLoader)!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt())
        }

        /**
         * Slots start as null and are filled by the Parcelable framework.
         */
        override fun newArray(size: Int): Array<UserCard?> {
            return arrayOfNulls(size)
        }
    }
}
