/*
 * Defines an action with id 69 and no fields of its own, so parceling is left entirely to the base
 * class.
 */
package com.selmetec.youla.actions

import android.os.Parcel
import android.os.Parcelable

class MyStoreAction : YAction {

    constructor() : super(69)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<MyStoreAction> {
        override fun createFromParcel(parcel: Parcel) = MyStoreAction(parcel)

        override fun newArray(size: Int): Array<MyStoreAction?> = arrayOfNulls(size)
    }

    /**
     * This parcel constructor is public, so code other than CREATOR can also rebuild the action
     * from a parcel.
     */
    constructor(parcel: Parcel) : super(parcel)
}
