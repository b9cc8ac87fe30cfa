/*
 * Defines a field-less action that passes 71 to YAction. Only the base state is parceled, and
 * CREATOR rebuilds it through the public parcel constructor.
 */
package com.selmetec.youla.appactions

import android.os.Parcel
import android.os.Parcelable

class VasAction : YAction, Parcelable {

    constructor() : super(71)

    constructor(parcel: Parcel) : super(parcel)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VasAction> {
        override fun createFromParcel(parcel: Parcel): VasAction {
            return VasAction(parcel)
        }

        override fun newArray(size: Int): Array<VasAction?> {
            return arrayOfNulls(size)
        }
    }
}
