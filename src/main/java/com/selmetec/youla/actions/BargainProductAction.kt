/*
 * Action with no fields of its own that passes 63 to YAction; both construction and restoring from
 * a parcel go through YAction.
 */
package com.selmetec.youla.actions

import android.os.Parcel
import android.os.Parcelable

class BargainProductAction : YAction {

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<BargainProductAction> = object : Parcelable.Creator<BargainProductAction> {
            override fun createFromParcel(source: Parcel) = BargainProductAction(source)
            override fun newArray(size: Int) = arrayOfNulls<BargainProductAction>(size)
        }
    }

    constructor() : super(63)

    /**
     * Reads only what the YAction parcel constructor consumes, which matches the absence of a
     * writeToParcel override here.
     */
    private constructor(parcel: Parcel) : super(parcel)

    override fun describeContents() = 0
}
