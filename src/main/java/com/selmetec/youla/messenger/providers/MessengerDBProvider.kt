/*
 * Gives reactive streams of chats, messages and buttons read through a database Cursor, with the
 * caller supplying how cursor data maps to models. Each stream emits whole lists, so subscribers
 * replace their data rather than apply single changes.
 */
package com.selmetec.youla.messenger.providers

import android.database.Cursor
import com.selmetec.youla.messenger.models.entity.ChatButtonEntity
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.messenger.models.entity.MessageEntity
import com.selmetec.youla.messenger.ui.chats.ChatsItems
import io.reactivex.Flowable
import io.reactivex.functions.Function
import kotlin.Pair

interface MessengerDBProvider {
    /**
     * Each mapped result pairs a chat list item with its entity.
     */
    fun getChatsUpdates(
            mapper: Function<Cursor, Pair<ChatsItems.Chat, ChatEntity>>
    ): Flowable<List<Pair<ChatsItems.Chat, ChatEntity>>>

    fun getMessagesUpdates(
            chatId: String,
            mapper: Function<Cursor, MessageEntity>
    ): Flowable<List<MessageEntity>>

    /**
     * Here the mapper returns a list of buttons from one cursor, while the message mapper returns
     * one entity.
     */
    fun getButtonsUpdate(
            chatId: String,
            mapper: Function<Cursor, List<ChatButtonEntity>>
    ): Flowable<List<ChatButtonEntity>>
}
