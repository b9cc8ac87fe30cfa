/*
 * Action that opens a chat, carrying the chat entity and the source it was reached from. The
 * parcel layout is YAction's data, then the chat, then the previous source, and the private
 * constructor reads them back in that order through the companion CREATOR.
 */
package com.selmetec.youla.actions

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.messenger.models.entity.ChatEntity

class ChatAction : YAction, Parcelable {

    val chat: ChatEntity
    val previousSource: Source

    constructor(chat: ChatEntity, previousSource: Source) : super(7) {
        this.chat = chat
        this.previousSource = previousSource
    }

    private constructor(parcel: Parcel) : super(parcel) {
        // Each nested Parcelable is read with its own class's loader; the assertions rely on both
        // fields being non-nullable when written.
        chat = parcel.readParcelable<ChatEntity>(ChatEntity::class.java.classLoader)!!
        previousSource = parcel.readParcelable<Source>(Source::class.java.classLoader)!!
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order must match the parcel constructor: superclass data, then chat, then source.
        super.writeToParcel(dest, flags)
        dest.writeParcelable(chat, flags)
        dest.writeParcelable(previousSource, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ChatAction> {
        override fun createFromParcel(source: Parcel) = ChatAction(source)
        override fun newArray(size: Int) = arrayOfNulls<ChatAction>(size)
    }
}
