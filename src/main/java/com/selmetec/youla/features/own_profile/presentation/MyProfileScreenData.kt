/*
 * Parcelable screen state carried in an intent extra: a required header, an optional info block
 * and a version string. It is written and read in a fixed field order.
 */
package com.selmetec.youla.features.own_profile.presentation

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.data.model.ResponseWithButton
import com.selmetec.youla.features.own_profile.domain.InfoBlockEntity

data class MyProfileScreenData(
        val header: ResponseWithButton,
        var infoblock: InfoBlockEntity?,
        val version: String
) : Parcelable {

    /**
     * Fields are read in the order writeToParcel writes them; header and version must be non-null,
     * while infoblock may be null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(ResponseWithButton::class.java.classLoader)!!,
            parcel.readParcelable(InfoBlockEntity::class.java.classLoader),
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(header, flags)
        parcel.writeParcelable(infoblock, flags)
        parcel.writeString(version)
    }

    /**
     * Returning 0 reports no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyProfileScreenData> {
        override fun createFromParcel(parcel: Parcel): MyProfileScreenData {
            return MyProfileScreenData(parcel)
        }

        override fun newArray(size: Int): Array<MyProfileScreenData?> {
            return arrayOfNulls(size)
        }
    }

}
