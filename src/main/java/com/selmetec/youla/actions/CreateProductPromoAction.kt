/*
 * Action that shows a product promo of a given CreateProductPromoType, stored in parcels as the
 * enum ordinal after YAction's data.
 */
package com.selmetec.youla.actions

import android.os.Parcel
import android.os.Parcelable

class CreateProductPromoAction : YAction {

    val type: CreateProductPromoType

    constructor(type: CreateProductPromoType) : super(50) {
        this.type = type
    }
    constructor(parcel: Parcel) : super(parcel) {
        // Ordinal lookup: a stored 1 restores AFTER_SELL_PRODUCT_ON_YOULA, so reordering the enum
        // changes what stored ordinals mean.
        type = CreateProductPromoType.values()[parcel.readInt()]
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(type.ordinal)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateProductPromoAction> = object : Parcelable.Creator<CreateProductPromoAction> {
            override fun createFromParcel(source: Parcel) = CreateProductPromoAction(source)
            override fun newArray(size: Int) = arrayOfNulls<CreateProductPromoAction>(size)
        }
    }
}
