/*
 * Exposes three reactive streams over content-provider data: the chat list, the messages of one
 * chat and the buttons of one chat. Each method builds its URI through DBUri. It then hands that
 * URI, a caller-supplied Cursor mapper and query arguments to its own DBFlowableProvider, which
 * returns a Flowable. All three providers share the ContentResolver and the main-thread handler
 * taken from YExecutors, and the class keeps no other state.
 */
package com.selmetec.youla.messenger.providers

import android.content.ContentResolver
import android.database.Cursor

import com.selmetec.youla.base.database.api.DBUri
import com.selmetec.youla.feed.impl.DBFlowableProvider
import com.selmetec.youla.messenger.models.Fields
import com.selmetec.youla.messenger.models.entity.ChatButtonEntity
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.messenger.models.entity.MessageEntity
import com.selmetec.youla.messenger.ui.chats.ChatsItems
import com.selmetec.youla.utils.YExecutors

import io.reactivex.Flowable
import io.reactivex.functions.Function

internal class MessengerDBProviderImpl(
    contentResolver: ContentResolver,
    executors: YExecutors
) : MessengerDBProvider {

    /**
     * There is one provider per mapped type because DBFlowableProvider is generic in what the
     * mapper yields; each chat row maps to a UI item paired with its entity.
     */
    private val chatsDbFlowableProvider = DBFlowableProvider<Pair<ChatsItems.Chat, ChatEntity>>(
        contentResolver,
        executors.getMainHandler()
    )

    private val messagesDbFlowableProvider = DBFlowableProvider<MessageEntity>(
        contentResolver,
        executors.getMainHandler()
    )

    private val buttonsDbFlowableProvider = DBFlowableProvider<List<ChatButtonEntity>>(
        contentResolver,
        executors.getMainHandler()
    )

    override fun getChatsUpdates(
        mapper: Function<Cursor, Pair<ChatsItems.Chat, ChatEntity>>
    ): Flowable<List<Pair<ChatsItems.Chat, ChatEntity>>> {
        val uriForChats = DBUri.createUriForChats()
        // This call passes Fields.CHAT_PROJECTION where the messages query passes null, and false
        // where that query passes true for the final flag.
        return chatsDbFlowableProvider.provideList(
            uriForChats,
            true,
            uriForChats,
            Fields.CHAT_PROJECTION,
            null,
            null,
            null,
            mapper,
            false
        )
    }

    override fun getMessagesUpdates(
        chatId: String,
        mapper: Function<Cursor, MessageEntity>
    ): Flowable<List<MessageEntity>> {
        // The URI is built from chatId, so each chat gets its own stream.
        val uriForMessages = DBUri.createUriForMessages(chatId)
        return messagesDbFlowableProvider
            .provideList(
                uriForMessages,
                true,
                uriForMessages,
                null,
                null,
                null,
                null,
                mapper,
                true
            )
    }

    override fun getButtonsUpdate(
        chatId: String,
        mapper: Function<Cursor, List<ChatButtonEntity>>
    ): Flowable<List<ChatButtonEntity>> {
        // The buttons are re-read when their own URI changes and when the chats change.
        val uriForButtons = DBUri.createUriForChatButtons(chatId)
        val uriForChats = DBUri.createUriForChats()
        // mergeWith forwards items from both Flowables as they arrive, so one subscriber can
        // receive two lists for a single change. Both calls share the same mapper and "buttons"
        // projection.
        return buttonsDbFlowableProvider
            .provideFirst(uriForButtons, true, uriForButtons, arrayOf("buttons"), null, null, null, mapper)
            .mergeWith(
                buttonsDbFlowableProvider
                    .provideFirst(uriForButtons, true, uriForChats, arrayOf("buttons"), null, null, null, mapper)
            )
    }
}
