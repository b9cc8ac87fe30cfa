/*
 * Provides the data operations behind the chat list by combining the messenger API, the local DAO,
 * the database update stream and the counters manager. getUpdates maps each database cursor into
 * pairs of adapter item and entity. It then emits the items and caches the entities as a side
 * effect. getChatEntity reads only that cache, so it returns null until getUpdates has emitted at
 * least once. delete removes the chat locally when its Completable is subscribed, alongside the
 * server request.
 */
package com.selmetec.youla.messenger.ui.chats

import android.database.Cursor
import com.selmetec.youla.messenger.api.MessengerApi
import com.selmetec.youla.messenger.db.dao.MessengerDao
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.messenger.providers.MessengerCountersManager
import com.selmetec.youla.messenger.providers.MessengerDBProvider
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class ChatsInteractor @Inject constructor(
    private val chatsMapper: ChatsMapper,
    private val messengerApi: MessengerApi,
    private val messengerCountersManager: MessengerCountersManager,
    private val messengerDao: MessengerDao,
    private val messengerDbProvider: MessengerDBProvider
) {
    /**
     * Written only by mapChatEntities, and replaced as a whole on each emission, so lookups see
     * the latest list.
     */
    private var chatEntities: List<ChatEntity>? = null

    private fun convertCursor(cursor: Cursor): Pair<ChatsItems.Chat, ChatEntity> {
        return chatsMapper.convert(cursor)
    }

    /**
     * Runs when the returned Completable is subscribed, not when delete is called, and the local
     * removal does not wait for the API result.
     */
    private fun deleteChatOnSubscribe(chatId: String, disposable: Disposable) {
        messengerDao.deleteChat(chatId)
    }

    // Caches the entities for getChatEntity and returns the adapter items
    private fun mapChatEntities(
        data: List<Pair<ChatsItems.Chat, ChatEntity>>
    ): List<ChatsItems> {
        chatEntities = data.map { it.second }
        return data.map { it.first }
    }

    fun delete(chatId: String): Completable {
        return messengerApi.deleteChat(chatId)
            .doOnSubscribe { deleteChatOnSubscribe(chatId, it) }
    }

    fun getChatEntity(chatId: String): ChatEntity? {
        // Linear scan of the cache: returns null both when the id is absent and when no update has
        // arrived yet.
        return chatEntities?.firstOrNull { it.id == chatId }
    }

    fun getUpdates(): Flowable<List<ChatsItems>> {
        // Each database change yields a cursor whose rows the mapper converts, and the mapping
        // step refreshes the entity cache before items reach the subscriber.
        return messengerDbProvider.getChatsUpdates(::convertCursor).map(::mapChatEntities)
    }

    fun load(
        page: Int,
        limit: Int
    ): Single<List<ChatEntity>> {
        return messengerApi.loadChats(page, limit)
    }

    fun notifyChats() {
        messengerDao.notifyChats()
    }

    fun updateCounters() {
        messengerCountersManager.updateCounters()
    }
}
