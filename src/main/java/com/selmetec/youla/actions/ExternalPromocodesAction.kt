/*
 * Field-free action that passes 56 to YAction; parcelling relies entirely on YAction's
 * writeToParcel and parcel constructor.
 */
package com.selmetec.youla.actions

import android.os.Parcel
import android.os.Parcelable

class ExternalPromocodesAction : YAction {

    constructor() : super(56)

    /**
     * Private, so instances are restored from a parcel only through CREATOR.
     */
    private constructor(parcel: Parcel) : super(parcel)

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalPromocodesAction> = object : Parcelable.Creator<ExternalPromocodesAction> {
            override fun createFromParcel(source: Parcel) = ExternalPromocodesAction(source)
            override fun newArray(size: Int) = arrayOfNulls<ExternalPromocodesAction>(size)
        }
    }
}
