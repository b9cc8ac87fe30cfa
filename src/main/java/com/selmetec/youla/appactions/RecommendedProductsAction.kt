/*
 * Parcelable action with no fields, passing 51 to YAction, whose parcel holds only YAction's
 * state. CREATOR rebuilds it through the public parcel constructor, and newArray returns an array
 * of the requested size filled with nulls.
 */
package com.selmetec.youla.appactions

import android.os.Parcel
import android.os.Parcelable

class RecommendedProductsAction : YAction {

    constructor() : super(51)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    constructor(parcel: Parcel) : super(parcel)

    companion object CREATOR : Parcelable.Creator<RecommendedProductsAction> {
        override fun createFromParcel(parcel: Parcel) = RecommendedProductsAction(parcel)

        override fun newArray(size: Int): Array<RecommendedProductsAction?> = Array(size) { null }
    }
}
