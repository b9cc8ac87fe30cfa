/*
 * Exposes three reactive database queries for the messenger: the chat list, the messages of one
 * chat and the buttons of one chat. Each query goes through its own DBFlowableProvider, all three
 * built from the same content resolver, main handler and work executor. The caller supplies the
 * cursor mapper that turns rows into entities.
 */
package com.selmetec.youla.features.messenger.providers

import android.content.ContentResolver
import android.database.Cursor

import com.selmetec.youla.base.database.api.DBUri
import com.selmetec.youla.base.database.api.model.messenger.MessengerChatsFields
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.data.provider.DBFlowableProvider
import com.selmetec.youla.messenger.models.entity.ChatButtonEntity
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.messenger.models.entity.MessageEntity
import com.selmetec.youla.messenger.providers.MessengerDBProvider
import com.selmetec.youla.messenger.ui.chats.ChatsItems

import io.reactivex.Flowable
import io.reactivex.functions.Function

import kotlin.Pair

class MessengerDBProviderImpl(
    contentResolver: ContentResolver,
    executors: YExecutors
) : MessengerDBProvider {

    private val chatsProvider =
        DBFlowableProvider<Pair<ChatsItems.Chat, ChatEntity>>(contentResolver, executors.mainHandler, executors.work())
    private val buttonsProvider =
        DBFlowableProvider<List<ChatButtonEntity>>(contentResolver, executors.mainHandler, executors.work())
    private val messagesProvider =
        DBFlowableProvider<MessageEntity>(contentResolver, executors.mainHandler, executors.work())

    override fun getChatsUpdates(mapper: Function<Cursor, Pair<ChatsItems.Chat, ChatEntity>>): Flowable<List<Pair<ChatsItems.Chat, ChatEntity>>> {
        val url = DBUri.createUriForChats()
        // The chats URI is passed as both the first and the third argument, with the chat
        // projection and a final flag of false, while the messages query passes no projection and
        // true.
        return chatsProvider.provideList(url, true, url, MessengerChatsFields.CHAT_PROJECTION, null, null, null, mapper, false)
    }

    override fun getMessagesUpdates(chatId: String, mapper: Function<Cursor, MessageEntity>): Flowable<List<MessageEntity>> {
        val url = DBUri.createUriForMessages(chatId)
        return messagesProvider.provideList(url, true, url, null, null, null, null, mapper, true)
    }

    override fun getButtonsUpdate(chatId: String, mapper: Function<Cursor, List<ChatButtonEntity>>): Flowable<List<ChatButtonEntity>> {
        val url = DBUri.createUriForChatButtons(chatId)
        val chatUrl = DBUri.createUriForChats()
        // Two provideFirst streams over the buttons URI are merged, the second taking the chats
        // URI as its third argument instead. mergeWith forwards emissions from both as they
        // arrive, so subscribers can receive a list from either one.
        return buttonsProvider.provideFirst(url, true, url, arrayOf("buttons"), null, null, null, mapper)
                .mergeWith(buttonsProvider.provideFirst(url, true, chatUrl, arrayOf("buttons"), null, null, null, mapper))
    }
}
