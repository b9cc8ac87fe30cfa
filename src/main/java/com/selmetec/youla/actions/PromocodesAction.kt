/*
 * Defines an action that holds a source screen string and is created with id 58. writeToParcel
 * adds the string after the base data, and the private parcel constructor reads it back in that
 * order.
 */
package com.selmetec.youla.actions

import android.os.Parcel
import android.os.Parcelable

class PromocodesAction : YAction {

    val sourceScreen: String

    constructor(sourceScreen: String) : super(58) {
        this.sourceScreen = sourceScreen
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(sourceScreen)
    }

    companion object CREATOR : Parcelable.Creator<PromocodesAction> {
        override fun createFromParcel(source: Parcel) = PromocodesAction(source)

        override fun newArray(size: Int): Array<PromocodesAction?> = arrayOfNulls(size)
    }

    private constructor(parcel: Parcel) : super(parcel) {
        // A null string in the slot throws here rather than leaving sourceScreen null.
        this.sourceScreen = parcel.readString()!!
    }
}
