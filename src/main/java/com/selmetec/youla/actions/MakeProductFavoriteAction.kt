/*
 * Defines an action that holds one product id and is parceled by hand. The base class fields are
 * written first and then the id, and the private parcel constructor reads them back in the same
 * order.
 */
package com.selmetec.youla.actions

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

class MakeProductFavoriteAction : YAction {

    val productId: String

    /**
     * Always hands id 66 to the base class.
     */
    constructor(productId: String) : super(66) {
        this.productId = productId
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(productId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MakeProductFavoriteAction> = object : Parcelable.Creator<MakeProductFavoriteAction> {

            override fun createFromParcel(source: Parcel) = MakeProductFavoriteAction(source)

            override fun newArray(size: Int): Array<MakeProductFavoriteAction?> = arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : super(parcel) {
        // A null string in this slot throws here instead of leaving productId null.
        this.productId = parcel.readString()!!
    }
}
