/*
 * Defines an action that holds a product id and an after-call flag, parceled by hand on top of the
 * base class fields. writeToParcel writes the base data, then the id, then the flag as an int. The
 * private parcel constructor reads them in exactly that order, so the two must change together.
 */
package com.selmetec.youla.actions

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

class ApplyForJobAction : YAction {

    val productId: String
    val isAfterCall: Boolean

    constructor(productId: String, isAfterCall: Boolean) : super(70) {
        this.productId = productId
        this.isAfterCall = isAfterCall
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(productId)
        // The flag is stored as 1 for true and 0 for false.
        dest.writeInt(if (isAfterCall) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApplyForJobAction> = object : Parcelable.Creator<ApplyForJobAction> {

            override fun createFromParcel(source: Parcel) = ApplyForJobAction(source)

            override fun newArray(size: Int): Array<ApplyForJobAction?> = arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : super(parcel) {
        this.productId = parcel.readString()!!
        // Any stored value other than 1 reads back as false.
        this.isAfterCall = parcel.readInt() == 1
    }
}
