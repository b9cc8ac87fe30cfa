/*
 * Carries payment and card state read from JSON and passes it between Android components as a
 * Parcelable. writeToParcel writes two booleans as 1 or 0 and then the two nullable strings, and
 * CREATOR reads them in that same order.
 */
package com.selmetec.youla.models.entity

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.models.NoPasaran
import com.google.gson.annotations.SerializedName

class WalletEntity(
        @SerializedName("payment_enabled") val paymentEabled: Boolean,
        @SerializedName("card_processing") val cardProcessing: Boolean,
        @SerializedName("card_type") val cardType: String?,
        @SerializedName("card_number") val cardNumber: String?) : Parcelable, NoPasaran {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<WalletEntity> = object : Parcelable.Creator<WalletEntity> {
            // Arguments are evaluated left to right, so the two ints map to paymentEabled and then
            // cardProcessing, and any nonzero int reads as true.
            override fun createFromParcel(source: Parcel): WalletEntity = WalletEntity(
                    source.readInt() != 0, source.readInt() != 0,
                    source.readString(), source.readString())
            override fun newArray(size: Int): Array<WalletEntity?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt((if (paymentEabled) 1 else 0))
        dest.writeInt((if (cardProcessing) 1 else 0))
        // Parcel.writeString accepts null and readString returns it, so these strings need no
        // presence flag.
        dest.writeString(cardType)
        dest.writeString(cardNumber)
    }
}
