/*
 * A parcelable action with no fields of its own: it passes 71 to YAction and hands all parceling
 * to YAction.
 */
package com.selmetec.youla.actions

import android.os.Parcel
import android.os.Parcelable

class VasAction : YAction, Parcelable {

    constructor() : super(71)
    constructor(parcel: Parcel) : super(parcel)

    override fun describeContents(): Int = 0

    /**
     * Nothing is written after the base state, so the parcel holds exactly what YAction writes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = super.writeToParcel(dest, flags)

    companion object CREATOR : Parcelable.Creator<VasAction> {
        override fun createFromParcel(parcel: Parcel): VasAction {
            return VasAction(parcel)
        }

        override fun newArray(size: Int): Array<VasAction?> {
            return arrayOfNulls(size)
        }
    }
}
