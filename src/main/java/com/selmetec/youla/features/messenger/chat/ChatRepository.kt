/*
 * Fetches chats through ChatApi and writes each fetched chat to MessengerDao before emitting it,
 * so the local store follows the network results. If the chat for a product cannot be fetched, a
 * chat is built locally from the product data instead. A descriptor resolves either to a chat
 * already in hand or to one fetched by ids. The load methods only refresh the store and signal
 * completion.
 */
package com.selmetec.youla.features.messenger.chat

import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.features.product.common.data.ProductsRepository
import com.selmetec.youla.messenger.db.dao.MessengerDao
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.messenger.models.entity.ChatEntityDescriptor
import com.selmetec.youla.messenger.util.ChatLegacyModelsConverter
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class ChatRepository @Inject constructor(
    private val productsRepository: ProductsRepository,
    private val chatApi: ChatApi,
    private val messengerDao: MessengerDao,
    private val userInfoProvider: CurrentUserInfoProvider
) {

    fun getChat(chatId: String, messageId: String): Single<ChatEntity> {
        return chatApi.getMessageChat(chatId, messageId)
            .doOnSuccess { chat -> messengerDao.saveChat(chat) }
    }

    /**
     * Any API error switches to the product fallback, not only a missing chat. getProductEntity is
     * called when this chain is built, but its Single is subscribed only on error. The converted
     * chat is not saved to the DAO.
     */
    fun getChatByProductId(productId: String): Single<ChatEntity> {
        return chatApi.getChatFromProduct(productId, emptyMap())
            .doOnSuccess { chat -> messengerDao.saveChat(chat) }
            .onErrorResumeNext(productsRepository.getProductEntity(productId).map(this::convertProductToChat))
    }

    fun getChatFromDescriptor(
        desc: ChatEntityDescriptor,
        loadingListener: ((Boolean) -> Unit)? = null
    ): Single<ChatEntity> {
        // defer re-runs the when on each subscription, so getChat builds a fresh request every
        // time.
        return Single.defer {
            when (desc) {
                is ChatEntityDescriptor.Chat -> Single.just(desc.chat)
                is ChatEntityDescriptor.Ids -> getChat(desc.chatId, desc.messageId)
                    .let { single ->
                        if (loadingListener != null) {
                            // The listener gets true on subscribe and false on success or error.
                            // If the Single is disposed before either, the listener stays at true.
                            single.doOnSubscribe { loadingListener(true) }
                                .doOnEvent { _, _ -> loadingListener(false) }
                        } else {
                            single
                        }
                    }
            }
        }
    }

    fun loadLastChats(count: Int): Completable {
        return chatApi.getLastChats(count)
            .doOnSuccess { chats -> messengerDao.saveChats(false, chats) }
            .ignoreElement()
    }

    fun loadLastMessages(chatId: String, count: Int): Completable {
        return chatApi.getLastMessages(chatId, count)
            .doOnSuccess { chat ->
                messengerDao.saveChat(chat)
            }
            .ignoreElement()
    }

    private fun convertProductToChat(product: ProductEntity): ChatEntity {
        return ChatLegacyModelsConverter.convert(product, userInfoProvider.getUserId())
    }
}
