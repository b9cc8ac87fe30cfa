/*
 * Action for buying a product from a chat, carrying the product entity and an optional bargain id.
 * writeToParcel appends the product and bargain id after YAction's data, and the private
 * constructor reads them in that order; CREATOR is the companion object itself.
 */
package com.selmetec.youla.actions

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.models.entity.ProductEntity

class BuyFromChatAction : YAction {
    val productEntity: ProductEntity
    val bargainId: String?

    constructor(productEntity: ProductEntity, bargainId: String?) : super(61) {
        this.bargainId = bargainId
        this.productEntity = productEntity
    }

    private constructor(parcel: Parcel) : super(parcel) {
        // Uses this class's loader to resolve ProductEntity; the assertion holds because the
        // product is never written as null.
        productEntity = parcel.readParcelable<ProductEntity>(BuyFromChatAction::class.java.classLoader)!!
        // A null bargain id round-trips as null.
        bargainId = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeParcelable(productEntity, flags)
        dest.writeString(bargainId)
    }

    companion object CREATOR : Parcelable.Creator<BuyFromChatAction> {
        override fun createFromParcel(source: Parcel) = BuyFromChatAction(source)
        override fun newArray(size: Int) = arrayOfNulls<BuyFromChatAction>(size)
    }
}
