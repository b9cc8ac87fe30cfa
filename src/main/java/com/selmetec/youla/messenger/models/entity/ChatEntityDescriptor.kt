/*
 * Identifies a chat in one of two parcelable forms: a full ChatEntity, or a chat id paired with a
 * message id.
 */
package com.selmetec.youla.messenger.models.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed interface ChatEntityDescriptor : Parcelable {
    @Parcelize
    class Chat(val chat: ChatEntity) : ChatEntityDescriptor {
        /**
         * Read from the wrapped entity each time, so it always equals chat.id.
         */
        override val chatId: String
            get() = chat.id
    }

    @Parcelize
    class Ids(override val chatId: String, val messageId: String) : ChatEntityDescriptor

    val chatId: String
}
