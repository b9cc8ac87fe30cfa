/*
 * Holds the own-profile screen's header, optional info block and version label, and is Parcelable
 * by writing and reading these three fields in a fixed order.
 */
package com.selmetec.youla.vm

import android.os.Parcel
import android.os.Parcelable

import com.selmetec.youla.models.ResponseWithButton
import com.selmetec.youla.features.own_profile.domain.InfoBlockEntity

data class MyProfileScreenData(
        val header: ResponseWithButton,
        var infoblock: InfoBlockEntity?,
        val version: String
): Parcelable{
    /**
     * Reads in the order writeToParcel writes; header and version are asserted with !!, so a
     * parcel lacking them throws, while infoblock may come back null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(ResponseWithButton::class.java.classLoader)!!,
            parcel.readParcelable(InfoBlockEntity::class.java.classLoader),
            parcel.readString()!!)

    /**
     * The write order must stay in step with the Parcel constructor above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(header, flags)
        parcel.writeParcelable(infoblock, flags)
        parcel.writeString(version)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds instances through this CREATOR when reading from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<MyProfileScreenData> {
        override fun createFromParcel(parcel: Parcel): MyProfileScreenData {
            return MyProfileScreenData(parcel)
        }

        override fun newArray(size: Int): Array<MyProfileScreenData?> {
            return arrayOfNulls(size)
        }
    }
}
