/*
 * Carries a store id between Android components as a Parcelable, writing and reading the single
 * string field in the same order.
 */
package com.selmetec.youla.store.data.models

import android.os.Parcel
import android.os.Parcelable

class StoreInitData(val storeId: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreInitData> = object : Parcelable.Creator<StoreInitData> {
            // A null string read from the parcel becomes an empty id, so storeId is never null
            // after unparceling.
            override fun createFromParcel(source: Parcel) = StoreInitData(source.readString().orEmpty())
            override fun newArray(size: Int): Array<StoreInitData?> = arrayOfNulls(size)
        }
    }
}
