/*
 * Parcelable action with fixed code 55 and no extra fields, so only the base YAction data travels
 * through the parcel.
 */
package com.selmetec.youla.actions

import android.os.Parcel
import android.os.Parcelable

class ShortNameSettingsAction : YAction {

    constructor() : super(55)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    private constructor(parcel: Parcel) : super(parcel)

    companion object {
        // @JvmField exposes CREATOR as a plain static field, which is the form Android's
        // Parcelable lookup requires.
        @JvmField
        val CREATOR: Parcelable.Creator<ShortNameSettingsAction> = object : Parcelable.Creator<ShortNameSettingsAction> {
            override fun createFromParcel(source: Parcel): ShortNameSettingsAction =
                ShortNameSettingsAction(source)

            override fun newArray(size: Int): Array<ShortNameSettingsAction?> = arrayOfNulls(size)
        }
    }
}
