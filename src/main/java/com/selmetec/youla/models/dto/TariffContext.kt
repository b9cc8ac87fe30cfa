/*
 * Carries the usage counters of a tariff, filled from JSON by Gson key names: a size, a next size
 * and a used amount for the base limit and for the boost, turbo and premium options. It serializes
 * to a Parcel as two nullable strings followed by fifteen ints, and the creator reads them back in
 * exactly the same order.
 */
package com.selmetec.youla.models.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TariffContext(
    @SerializedName("id")
    val id: String?,
    @SerializedName("slug_id")
    val slugId: String?,
    @SerializedName("size")
    val size: Int,
    @SerializedName("next_limit_size")
    val nextSize: Int,
    @SerializedName("used")
    val used: Int,
    @SerializedName("boost_size")
    val boostSize: Int,
    @SerializedName("next_boost_size")
    val nextBoostSize: Int,
    @SerializedName("boost_used")
    val boostUsed: Int,
    @SerializedName("vas_boost_size")
    val vasBoostSize: Int,
    @SerializedName("vas_boost_size_next")
    val vasNextBoostSize: Int,
    @SerializedName("vas_boost_used")
    val vasBoostUsed: Int,
    @SerializedName("vas_turbo_size")
    val vasTurboSize: Int,
    @SerializedName("vas_turbo_size_next")
    val vasNextTurboSize: Int,
    @SerializedName("vas_turbo_used")
    val vasTurboUsed: Int,
    @SerializedName("vas_premium_size")
    val vasPremiumSize: Int,
    @SerializedName("vas_premium_size_next")
    val vasNextPremiumSize: Int,
    @SerializedName("vas_premium_used")
    val vasPremiumUsed: Int
) : Parcelable {

    /**
     * Parcel values carry no field names, so this sequence is the format. Adding, removing or
     * reordering a write needs the same change in createFromParcel, or every later int lands in
     * the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(slugId)
        parcel.writeInt(size)
        parcel.writeInt(nextSize)
        parcel.writeInt(used)
        parcel.writeInt(boostSize)
        parcel.writeInt(nextBoostSize)
        parcel.writeInt(boostUsed)
        parcel.writeInt(vasBoostSize)
        parcel.writeInt(vasNextBoostSize)
        parcel.writeInt(vasBoostUsed)
        parcel.writeInt(vasTurboSize)
        parcel.writeInt(vasNextTurboSize)
        parcel.writeInt(vasTurboUsed)
        parcel.writeInt(vasPremiumSize)
        parcel.writeInt(vasNextPremiumSize)
        parcel.writeInt(vasPremiumUsed)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TariffContext> {
        /**
         * TariffBenefit calls this directly, with the parcel positioned just after the benefit's
         * own fields, because the context is written inline with no class header. It consumes
         * exactly two strings and fifteen ints.
         */
        override fun createFromParcel(parcel: Parcel): TariffContext {
            return TariffContext(
                id = parcel.readString(),
                slugId = parcel.readString(),
                size = parcel.readInt(),
                nextSize = parcel.readInt(),
                used = parcel.readInt(),
                boostSize =  parcel.readInt(),
                nextBoostSize =  parcel.readInt(),
                boostUsed =  parcel.readInt(),
                vasBoostSize =  parcel.readInt(),
                vasNextBoostSize =  parcel.readInt(),
                vasBoostUsed =  parcel.readInt(),
                vasTurboSize =  parcel.readInt(),
                vasNextTurboSize =  parcel.readInt(),
                vasTurboUsed =  parcel.readInt(),
                vasPremiumSize =  parcel.readInt(),
                vasNextPremiumSize =  parcel.readInt(),
                vasPremiumUsed =  parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TariffContext?> {
            return arrayOfNulls(size)
        }
    }
}
