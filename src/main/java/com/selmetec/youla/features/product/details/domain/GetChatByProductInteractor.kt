/*
 * Fetches the chat tied to a product from the messenger API and stores it in the local DAO once
 * the request succeeds. A failed request skips caching and passes the error through.
 */
package com.selmetec.youla.features.product.details.domain

import com.selmetec.youla.messenger.api.MessengerApi
import com.selmetec.youla.messenger.db.dao.MessengerDao
import com.selmetec.youla.messenger.models.entity.ChatEntity
import io.reactivex.Single
import javax.inject.Inject

class GetChatByProductInteractor @Inject constructor(
    private val messengerDao: MessengerDao,
    private val messengerApi: MessengerApi,
) {

    fun getChat(
        productId: String,
        params: Map<String, String>,
    ): Single<ChatEntity> {
        return messengerApi.getChatFromProduct(productId, params)
            .doOnSuccess(::cacheChat)
    }

    private fun cacheChat(chat: ChatEntity) {
        messengerDao.saveChat(chat)
    }
}
