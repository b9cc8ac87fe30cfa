/*
 * Action that opens a P2P screen with its model, the previous source, the source screen name, an
 * optional message id and a promo state int. Parcelling writes YAction's data and then these five
 * values in declaration order, and the private constructor reads them back in that same order
 * through the companion CREATOR.
 */
package com.selmetec.youla.actions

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

    constructor(p2p: P2p,
                previousSource: Source,
                sourceScreen: String,
                messageId: String?,
                firePromoState: Int) : super(53) {
        this.p2p = p2p
        this.previousSource = previousSource
        this.sourceScreen = sourceScreen
        this.messageId = messageId
        this.firePromoState = firePromoState
    }

    private constructor(parcel: Parcel) : super(parcel) {
        p2p = parcel.readParcelable<P2p>(P2p::class.java.classLoader)!!
        // This Source comes from the api model package, not the one ChatAction imports, so the
        // loader is taken from that class.
        previousSource = parcel.readParcelable<Source>(Source::class.java.classLoader)!!
        sourceScreen = parcel.readString()!!
        // messageId is nullable and may come back as null, whereas sourceScreen above is asserted
        // non-null.
        messageId = parcel.readString()
        firePromoState = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Any change of order or type here must be mirrored in the parcel constructor, or the
        // fields will read the wrong values.
        super.writeToParcel(dest, flags)
        dest.writeParcelable(p2p, flags)
        dest.writeParcelable(previousSource, flags)
        dest.writeString(sourceScreen)
        dest.writeString(messageId)
        dest.writeInt(firePromoState)
    }

    companion object CREATOR : Parcelable.Creator<P2pAction> {
        override fun createFromParcel(source: Parcel) = P2pAction(source)
        override fun newArray(size: Int) = arrayOfNulls<P2pAction>(size)
    }
}
