/*
 * Builds GET requests for chat endpoints under the base URL from ApiUrlProvider and hands each one
 * to RequestManager.executeSingle, which returns a Single of the parsed chat data. Each method
 * only assembles a URL and a type token, so nothing is sent until the returned Single is
 * subscribed. No state is kept between calls.
 */
package com.selmetec.youla.features.messenger.chat

import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.toUrl
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl

class ChatApi @Inject constructor(
    private val urlProvider: ApiUrlProvider,
    private val requestManager: RequestManager,
    private val userInfoProvider: CurrentUserInfoProvider
) {
    fun getChatFromProduct(productId: String, params: Map<String, String>): Single<ChatEntity> =
        (urlProvider.value + "chats/product/" + productId)
            .toUrl(params)
            .get()
            .let { requestManager.executeSingle(it, object : TypeToken<ChatEntity>() {}, "data") }

    /**
     * Lists chats where the current user is the recipient, always from the first page; count 20
     * gives page=0 and limit=20. The anonymous TypeToken subclass keeps List<ChatEntity> available
     * to Gson at runtime.
     */
    fun getLastChats(count: Int): Single<List<ChatEntity>> =
        (urlProvider.value + "chats/recipient/" + userInfoProvider.getUserId())
            .toUrl(mapOf("page" to "0", "limit" to count.toString()))
            .get()
            .let { requestManager.executeSingle(it, object : TypeToken<List<ChatEntity>>() {}, "data") }


    fun getLastMessages(chatId: String, count: Int): Single<ChatEntity> =
        (urlProvider.value + "chat/" + chatId + "/messages")
            .toUrl(
                mapOf(
                    "page" to "0",
                    "limit" to count.toString()
                )
            )
            .get()
            .let { requestManager.executeSingle(it, object : TypeToken<ChatEntity>() {}, "data") }

    /**
     * toHttpUrl throws IllegalArgumentException if the joined string is not a valid HTTP URL.
     * Unlike the other methods, this one adds no query parameters.
     */
    fun getMessageChat(chatId: String, messageId: String): Single<ChatEntity> =
        (urlProvider.value + "chat/" + chatId + "/message/" + messageId)
            .toHttpUrl()
            .newBuilder()
            .build()
            .get()
            .let { requestManager.executeSingle(it, object : TypeToken<ChatEntity>() {}, "data") }
}
