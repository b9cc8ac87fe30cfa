/*
 * A parcelable action that carries a product id: it passes 73 to YAction and writes productId
 * after the base state when parceled.
 */
package com.selmetec.youla.actions

import android.os.Parcel
import android.os.Parcelable

class SimilarProductsAction : YAction {

    val productId: String

    constructor(productId: String) : super(73) {
        this.productId = productId
    }

    /**
     * Reads productId after super(source), in the same order writeToParcel uses; swapping these
     * steps would misread the parcel.
     */
    private constructor(source: Parcel) : super(source) {
        productId = source.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(productId)
    }

    companion object CREATOR : Parcelable.Creator<SimilarProductsAction> {
        override fun createFromParcel(source: Parcel): SimilarProductsAction = SimilarProductsAction(source)
        override fun newArray(size: Int): Array<SimilarProductsAction?> = arrayOfNulls(size)
    }
}
