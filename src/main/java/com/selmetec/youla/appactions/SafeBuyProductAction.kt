/*
 * Defines an action that passes 30 to the YAction constructor and has no fields of its own.
 * Parceling covers only the YAction base state: the CREATOR companion rebuilds the action through
 * the private parcel constructor.
 */
package com.selmetec.youla.appactions

import android.os.Parcel
import android.os.Parcelable

class SafeBuyProductAction : YAction, Parcelable {

    private constructor(parcel: Parcel) : super(parcel)

    constructor() : super(30)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nothing beyond the base state is written, which matches the parcel constructor reading
        // nothing further.
        super.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<SafeBuyProductAction> {
        override fun createFromParcel(source: Parcel): SafeBuyProductAction {
            return SafeBuyProductAction(source)
        }

        override fun newArray(size: Int): Array<SafeBuyProductAction?> {
            return arrayOfNulls(size)
        }
    }
}
