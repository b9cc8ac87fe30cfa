/*
 * Holds a user's limits page, with a title, a link and separate lists of active and inactive
 * product limits. Gson fills it from JSON, and it passes between Android components as a
 * Parcelable. Writing and reading follow the same field order.
 */
package com.selmetec.youla.models.limit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserLimitResponse(
        @SerializedName("title") val title: String,
        @SerializedName("link_url") val linkUrl: String,
        @SerializedName("active_limits") val activeLimits: List<ProductLimit>,
        @SerializedName("inactive_limits") val inactiveLimits: List<ProductLimit>
) : Parcelable {
        /**
         * Passing ProductLimit as an expression hands its companion object to
         * createTypedArrayList, so that companion must be a Parcelable.Creator. Each call rebuilds
         * one list written by writeTypedList, active first, then inactive.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createTypedArrayList(ProductLimit)!!,
                parcel.createTypedArrayList(ProductLimit)!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                        writeString(title)
                        writeString(linkUrl)
                        writeTypedList(activeLimits)
                        writeTypedList(inactiveLimits)
                }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<UserLimitResponse> {
                override fun createFromParcel(parcel: Parcel): UserLimitResponse {
                        return UserLimitResponse(parcel)
                }

                override fun newArray(size: Int): Array<UserLimitResponse?> {
                        return arrayOfNulls(size)
                }
        }
}
