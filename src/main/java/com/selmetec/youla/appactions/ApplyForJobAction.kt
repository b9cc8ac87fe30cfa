/*
 * Action for a product id plus an after-call flag, written to and read from a Parcel.
 */
package com.selmetec.youla.appactions

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

class ApplyForJobAction : YAction {

    val productId: String
    val isAfterCall: Boolean

    constructor(productId: String, isAfterCall: Boolean) : super(70) {
        this.productId = productId
        this.isAfterCall = isAfterCall
    }

    /**
     * Base-class fields are read before productId, the same order writeToParcel uses; a null id
     * throws.
     */
    private constructor(parcel: Parcel) : super(parcel) {
        productId = parcel.readString()!!
        // The flag is stored as an int, 1 for true and 0 for false; any other value reads back as
        // false.
        isAfterCall = parcel.readInt() == 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(productId)
        parcel.writeInt(if (isAfterCall) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApplyForJobAction> = object : Parcelable.Creator<ApplyForJobAction> {
            override fun createFromParcel(source: Parcel): ApplyForJobAction {
                return ApplyForJobAction(source)
            }

            override fun newArray(size: Int): Array<ApplyForJobAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
