/*
 * Defines an action that passes 73 to YAction and carries one productId. writeToParcel appends the
 * id after the base state, and the parcel constructor reads it back in the same order.
 */
package com.selmetec.youla.appactions

import android.os.Parcel
import android.os.Parcelable

class SimilarProductsAction : YAction {

    private constructor(parcel: Parcel) : super(parcel) {
        // The non-null assertion throws if the parcel holds null here; writeToParcel only ever
        // writes the non-null productId.
        productId = parcel.readString()!!
    }

    val productId: String

    constructor(productId: String) : super(73) {
        this.productId = productId
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(productId)
    }

    companion object CREATOR : Parcelable.Creator<SimilarProductsAction> {
        override fun createFromParcel(source: Parcel): SimilarProductsAction {
            return SimilarProductsAction(source)
        }

        override fun newArray(size: Int): Array<SimilarProductsAction?> {
            return arrayOfNulls(size)
        }
    }
}
