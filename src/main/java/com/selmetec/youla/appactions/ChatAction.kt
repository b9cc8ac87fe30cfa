/*
 * Parcelable action, passing 7 to YAction, that wraps a chat descriptor and the analytics source
 * that preceded it. writeToParcel writes YAction's fields, then the descriptor, then the source.
 * The parcel constructor reads them back in that same order, so the two must always change
 * together.
 */
package com.selmetec.youla.appactions

import android.os.Parcel
import android.os.Parcelable

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.messenger.models.entity.ChatEntityDescriptor

class ChatAction : YAction, Parcelable {
    val desc: ChatEntityDescriptor
    val previousSource: Source

    constructor(
            desc: ChatEntityDescriptor,
            previousSource: Source
    ) : super(7) {
        this.desc = desc
        this.previousSource = previousSource
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(desc, flags)
        parcel.writeParcelable(previousSource, flags)
    }

    /**
     * Both reads assert non-null, so a parcel with either slot empty throws rather than yielding a
     * half-filled action.
     */
    constructor(parcel: Parcel) : super(parcel) {
        desc = parcel.readParcelable(ChatEntityDescriptor::class.java.classLoader)!!
        previousSource = parcel.readParcelable(Source::class.java.classLoader)!!
    }

    companion object CREATOR : Parcelable.Creator<ChatAction> {
        override fun createFromParcel(parcel: Parcel): ChatAction {
            return ChatAction(parcel)
        }

        override fun newArray(size: Int): Array<ChatAction?> {
            return arrayOfNulls(size)
        }
    }
}
