/*
 * Parcelable action with fixed code 19 that carries the id of a user; the id follows the base
 * YAction data in the parcel and is read back in the same order.
 */
package com.selmetec.youla.actions

import android.os.Parcel
import android.os.Parcelable

class SubscribeUserAction : YAction {
    val userId: String

    constructor(userId: String) : super(19) {
        this.userId = userId
    }

    constructor(parcel: Parcel) : super(parcel) {
        // Throws if the parcel holds a null string at this position.
        userId = parcel.readString()!!
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscribeUserAction> {
        override fun createFromParcel(parcel: Parcel): SubscribeUserAction {
            return SubscribeUserAction(parcel)
        }

        override fun newArray(size: Int): Array<SubscribeUserAction?> {
            return arrayOfNulls(size)
        }
    }
}
