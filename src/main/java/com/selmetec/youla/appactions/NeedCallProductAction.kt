/*
 * Parcelable action with no fields, passing 65 to YAction. It does not override writeToParcel, so
 * serialization is entirely YAction's, and the private parcel constructor reads only that base
 * state. CREATOR is a @JvmField so it appears as a static field.
 */
package com.selmetec.youla.appactions

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

class NeedCallProductAction : YAction {

    constructor() : super(65)

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NeedCallProductAction> = object : Parcelable.Creator<NeedCallProductAction> {
            override fun createFromParcel(source: Parcel): NeedCallProductAction {
                return NeedCallProductAction(source)
            }

            override fun newArray(size: Int): Array<NeedCallProductAction?> {
                return arrayOfNulls(size)
            }
        }
    }

    private constructor(parcel: Parcel) : super(parcel)
}
