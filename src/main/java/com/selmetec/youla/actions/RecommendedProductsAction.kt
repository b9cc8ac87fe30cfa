/*
 * Parcelable action with fixed code 51 and no fields of its own, so its parcel holds only what
 * YAction writes and reads.
 */
package com.selmetec.youla.actions

import android.os.Parcel
import android.os.Parcelable

class RecommendedProductsAction : YAction {

    constructor() : super(51)

    constructor(parcel: Parcel) : super(parcel)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<RecommendedProductsAction> {
        override fun createFromParcel(parcel: Parcel): RecommendedProductsAction {
            return RecommendedProductsAction(parcel)
        }

        override fun newArray(size: Int): Array<RecommendedProductsAction?> {
            return arrayOfNulls(size)
        }
    }
}
