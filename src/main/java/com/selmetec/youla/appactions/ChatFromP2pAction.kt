/*
 * Parcelable action, passing 54 to YAction, that pairs an analytics source with a product id
 * string. Serialization writes the base state, then the source, then the id. The private parcel
 * constructor consumes them in the same sequence, and CREATOR is how code outside the class
 * rebuilds it.
 */
package com.selmetec.youla.appactions

import android.os.Parcel
import android.os.Parcelable

import com.selmetec.youla.analitycs.api.model.Source

class ChatFromP2pAction : YAction {
    val previousSource: Source
    val productId: String

    constructor(previousSource: Source, productId: String) : super(54) {
        this.previousSource = previousSource
        this.productId = productId
    }

    companion object CREATOR : Parcelable.Creator<ChatFromP2pAction> {
        override fun createFromParcel(source: Parcel): ChatFromP2pAction {
            return ChatFromP2pAction(source)
        }

        override fun newArray(size: Int): Array<ChatFromP2pAction?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : super(parcel) {
        previousSource = parcel.readParcelable(Source::class.java.classLoader)!!
        // productId is non-null when written, so this assertion trips only on a parcel not
        // produced by writeToParcel.
        productId = parcel.readString()!!
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeParcelable(previousSource, flags)
        dest.writeString(productId)
    }
}
