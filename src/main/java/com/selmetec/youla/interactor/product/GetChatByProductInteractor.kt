/*
 * Loads the chat linked to a product from the messenger API and saves it locally before emitting
 * it.
 */
package com.selmetec.youla.interactor.product

import com.selmetec.youla.messenger.api.MessengerApi
import com.selmetec.youla.messenger.db.dao.MessengerDao
import com.selmetec.youla.messenger.models.entity.ChatEntity

import io.reactivex.Single

import javax.inject.Inject

class GetChatByProductInteractor @Inject constructor(private val messengerDao: MessengerDao,
                                                     private val messengerApi: MessengerApi) {

    fun getChat(productId: String, params: Map<String, String>) : Single<ChatEntity>{
        // doOnSuccess saves the chat before the subscriber gets it, and a failed request saves
        // nothing.
        return messengerApi.getChatFromProduct(productId, params).doOnSuccess {
            messengerDao.saveChat(it)
        }
    }
}
