/*
 * Parcelable action with fixed code 58 that carries a source screen name, written after the base
 * YAction data and read back in that order.
 */
package com.selmetec.youla.actions

import android.os.Parcel
import android.os.Parcelable

class PromocionesAction : YAction {
    val sourceScreen: String

    constructor(sourceScreen: String) : super(58) {
        this.sourceScreen = sourceScreen
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(sourceScreen)
    }

    private constructor(parcel: Parcel) : super(parcel) {
        // Throws if the parcel holds a null string at this position.
        sourceScreen = parcel.readString()!!
    }

    companion object CREATOR : Parcelable.Creator<PromocionesAction> {
        override fun createFromParcel(source: Parcel): PromocionesAction =
            PromocionesAction(source)

        override fun newArray(size: Int): Array<PromocionesAction?> = arrayOfNulls(size)
    }
}
