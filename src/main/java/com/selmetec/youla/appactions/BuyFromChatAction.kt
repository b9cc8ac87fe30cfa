/*
 * Parcelable action that passes 61 to YAction's constructor and carries one product entity. The
 * private parcel constructor reads YAction's state and then the product, the same order in which
 * writeToParcel writes them.
 */
package com.selmetec.youla.appactions

import android.os.Parcel
import android.os.Parcelable

import com.selmetec.youla.data.model.product.ProductEntity

class BuyFromChatAction : YAction {
    val productEntity: ProductEntity

    constructor(productEntity: ProductEntity) : super(61) {
        this.productEntity = productEntity
    }

    companion object CREATOR : Parcelable.Creator<BuyFromChatAction> {
        override fun createFromParcel(source: Parcel): BuyFromChatAction {
            return BuyFromChatAction(source)
        }

        override fun newArray(size: Int): Array<BuyFromChatAction?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : super(parcel) {
        // The non-null assertion makes a parcel whose product slot holds null throw a
        // NullPointerException here.
        productEntity = parcel.readParcelable(BuyFromChatAction::class.java.classLoader)!!
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeParcelable(productEntity, flags)
    }
}
