/*
 * Parcelable action with no fields of its own, passing 69 to YAction. Its whole parcel content is
 * whatever YAction writes and reads.
 */
package com.selmetec.youla.appactions

import android.os.Parcel
import android.os.Parcelable

class MyStoreAction : YAction, Parcelable {

    constructor() : super(69)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Used by CREATOR; it only delegates to YAction's parcel constructor, matching the bare super
     * call in writeToParcel.
     */
    constructor(parcel: Parcel) : super(parcel)

    companion object CREATOR : Parcelable.Creator<MyStoreAction> {
        override fun createFromParcel(parcel: Parcel): MyStoreAction {
            return MyStoreAction(parcel)
        }

        override fun newArray(size: Int): Array<MyStoreAction?> {
            return arrayOfNulls(size)
        }
    }
}
