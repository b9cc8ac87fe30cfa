/*
 * Defines an action that passes 64 to YAction and carries a required storeId. The id is written
 * after the base state and read back in that order through the public parcel constructor used by
 * CREATOR.
 */
package com.selmetec.youla.appactions

import android.os.Parcel
import android.os.Parcelable

class StoreAction : YAction, Parcelable {
    val storeId: String
    constructor(storeId: String) : super(64) {
        this.storeId = storeId
    }

    constructor(parcel: Parcel) : super(parcel) {
        // The non-null assertion pairs with writeToParcel, which always writes the non-null
        // storeId.
        storeId = parcel.readString()!!
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(storeId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StoreAction> {
        override fun createFromParcel(parcel: Parcel): StoreAction {
            return StoreAction(parcel)
        }

        override fun newArray(size: Int): Array<StoreAction?> {
            return arrayOfNulls(size)
        }
    }
}
