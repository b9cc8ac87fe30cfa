/*
 * Parcelable action with no fields of its own, so all parcelled state is written and read by
 * YAction.
 */
package com.selmetec.youla.stories.create

import android.os.Parcel
import android.os.Parcelable

import com.selmetec.youla.actions.YAction

class CreateStoryAction : YAction {

    constructor() : super(57)

    constructor(`in`: Parcel) : super(`in`)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR rebuilds instances through the Parcel constructor, which must read fields in the
     * order the base class writes them.
     */
    companion object CREATOR : Parcelable.Creator<CreateStoryAction> {
        override fun createFromParcel(parcel: Parcel): CreateStoryAction {
            return CreateStoryAction(parcel)
        }

        override fun newArray(size: Int): Array<CreateStoryAction?> {
            return arrayOfNulls(size)
        }
    }
}
