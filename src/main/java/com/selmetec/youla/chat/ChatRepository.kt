/*
 * Pairs ChatApi calls with MessengerDao storage: each successful fetch is saved as a side effect
 * before the value is emitted or dropped. Methods that only refresh the store return Completable.
 * Any error, including one thrown while saving, ends the chain, except for product chats, which
 * fall back to a chat built from the product without saving it.
 */
package com.selmetec.youla.chat

import com.selmetec.youla.messenger.db.dao.MessengerDao
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.product.ProductsRepository
import com.selmetec.youla.util.LegacyModelsConverter
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class ChatRepository @Inject constructor(
        private val productRepository: ProductsRepository,
        private val chatApi: ChatApi,
        private val messengerDao: MessengerDao,
        private val accountManager: YAccountManager
) {

    fun getChatByProductId(productId: String): Single<ChatEntity> {
        return chatApi.getChatFromProduct(productId, mapOf())
                .doOnSuccess(messengerDao::saveChat)
                .onErrorResumeNext(
                        productRepository.getProduct(productId)
                                .map { LegacyModelsConverter.convert(it, accountManager.userId) }
                )
    }

    fun getChat(chatId: String, messageId: String): Single<ChatEntity> {
        return chatApi.getMessageChat(chatId, messageId)
                .doOnSuccess(messengerDao::saveChat)
    }

    fun loadLastChats(count: Int): Completable {
        return chatApi.getLastChats(count)
                .doOnSuccess { list ->
                    messengerDao.saveChats(false, list)
                }
                .ignoreElement()
    }

    fun loadLastMessages(chatId: String, count: Int): Completable {
        return chatApi.getLastMessages(chatId, count)
                .doOnSuccess(messengerDao::saveChat)
                .ignoreElement()
    }
}
