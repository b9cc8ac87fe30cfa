/*
 * Parcelable action, passing 53 to YAction, that bundles a P2p model, an analytics source, a
 * source screen name, an optional message id and an integer promo state. writeToParcel emits them
 * after YAction's state in declaration order, and the private constructor reads them in exactly
 * that order. A new field must be added at the same position in both.
 */
package com.selmetec.youla.appactions

import android.os.Parcel
import android.os.Parcelable

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.p2p.model.P2p

class P2pAction : YAction {
    val p2p: P2p
    val previousSource: Source
    val sourceScreen: String
    val messageId: String?
    val firePromoState: Int

    constructor(
            p2p: P2p,
            previousSource: Source,
            sourceScreen: String,
            messageId: String?,
            firePromoState: Int
    ) : super(53) {
        this.p2p = p2p
        this.previousSource = previousSource
        this.sourceScreen = sourceScreen
        this.messageId = messageId
        this.firePromoState = firePromoState
    }

    companion object CREATOR : Parcelable.Creator<P2pAction> {
        override fun createFromParcel(source: Parcel): P2pAction {
            return P2pAction(source)
        }

        override fun newArray(size: Int): Array<P2pAction?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : super(parcel) {
        p2p = parcel.readParcelable<P2p>(P2p::class.java.classLoader)!!
        previousSource = parcel.readParcelable(Source::class.java.classLoader)!!
        sourceScreen = parcel.readString()!!
        // Only messageId may be null here: writeString and readString carry null through. The
        // other object reads assert non-null and throw on a null slot.
        messageId = parcel.readString()
        firePromoState = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeParcelable(p2p, flags)
        dest.writeParcelable(previousSource, flags)
        dest.writeString(sourceScreen)
        dest.writeString(messageId)
        dest.writeInt(firePromoState)
    }
}
