/*
 * Defines an action with id 65 and no fields of its own. It does not override writeToParcel, so
 * only what the base class writes and reads goes through a parcel.
 */
package com.selmetec.youla.actions

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

class NeedCallProductAction : YAction {

    constructor() : super(65)

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NeedCallProductAction> = object : Parcelable.Creator<NeedCallProductAction> {

            override fun createFromParcel(source: Parcel) = NeedCallProductAction(source)

            override fun newArray(size: Int): Array<NeedCallProductAction?> = arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : super(parcel)
}
