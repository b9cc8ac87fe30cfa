/*
 * A Parcelable YAction with no fields of its own. It passes a fixed code to the base constructor
 * and leaves all Parcel reading and writing to the base class.
 */
package com.selmetec.youla.recognition

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.actions.YAction

class RecognizeAction : YAction {

    constructor() : super(60)

    constructor(parcel: Parcel) : super(parcel)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RecognizeAction> {
        override fun createFromParcel(parcel: Parcel): RecognizeAction {
            return RecognizeAction(parcel)
        }

        override fun newArray(size: Int): Array<RecognizeAction?> {
            return arrayOfNulls(size)
        }
    }

}
