/*
 * A parcelable action that carries a store id and passes 64 to YAction; writeToParcel writes
 * storeId after the base state, and the parcel constructor reads it back in the same order.
 */
package com.selmetec.youla.actions

import android.os.Parcel
import android.os.Parcelable

class StoreAction : YAction, Parcelable {

    val storeId: String

    constructor(storeId: String) : super(64) {
        this.storeId = storeId
    }

    /**
     * Unlike the parcel constructor in SimilarProductsAction, this one is public, so code outside
     * CREATOR can call it.
     */
    constructor(parcel: Parcel) : super(parcel) {
        storeId = parcel.readString()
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
