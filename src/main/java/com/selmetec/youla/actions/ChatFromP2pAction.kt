/*
 * Action that opens a chat for a product from a P2P screen, together with the previous source. Its
 * parcel holds YAction's data, then the source, then the product id, and they are read back in
 * that same order.
 */
package com.selmetec.youla.actions

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.analitycs.Source

class ChatFromP2pAction : YAction {
    val previousSource: Source
    val productId: String

    constructor(previousSource: Source, productId: String) : super(54) {
        this.previousSource = previousSource
        this.productId = productId
    }

    private constructor(parcel: Parcel) : super(parcel) {
        previousSource = parcel.readParcelable<Source>(Source::class.java.classLoader)!!
        // Asserted non-null because productId is non-nullable and so is always written.
        productId = parcel.readString()!!
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeParcelable(previousSource, flags)
        dest.writeString(productId)
    }

    companion object CREATOR : Parcelable.Creator<ChatFromP2pAction> {
        override fun createFromParcel(source: Parcel) = ChatFromP2pAction(source)
        override fun newArray(size: Int) = arrayOfNulls<ChatFromP2pAction>(size)
    }
}
