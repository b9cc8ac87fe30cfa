/*
 * Builds GET requests on the base URL from ApiUrlProvider and runs each through
 * RequestManager.executeSingle, passing a Gson TypeToken for the expected result type and the key
 * "data". Each path is appended to the base value with no leading slash, so the base value has to
 * end with one. The two paged calls always ask for page 0, with the caller's count as the limit.
 * The recipient chat list is taken for the current user id from YAccountManager.
 */
package com.selmetec.youla.chat

import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.toUrl
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import javax.inject.Inject

class ChatApi @Inject constructor(
        private val apiUrlProvider: ApiUrlProvider,
        private val requestManager: RequestManager,
        private val accountManager: YAccountManager
) {

    /**
     * Fetches the chat that holds a given message; for example, chatId "7" and messageId "9" give
     * base + "chat/7/message/9".
     */
    fun getMessageChat(chatId: String, messageId: String): Single<ChatEntity> {
        val url = apiUrlProvider.value + "chat/${chatId}/message/${messageId}"
        // toHttpUrl throws IllegalArgumentException if the joined string is not a valid http or
        // https URL; newBuilder().build() adds nothing here.
        val request = url.toHttpUrl()
                .newBuilder()
                .build()
                .get()
        return requestManager.executeSingle(request, object : TypeToken<ChatEntity>() {}, "data")
    }

    /**
     * This is the only call whose query parameters come from the caller; ChatRepository passes an
     * empty map.
     */
    fun getChatFromProduct(productId: String, params: Map<String, String>): Single<ChatEntity> {
        val url = apiUrlProvider.value + "chats/product/${productId}"
        return requestManager.executeSingle(
                url.toUrl(params).get(),
                object : TypeToken<ChatEntity>() {},
                "data")
    }


    /**
     * Only the first page of the current user's chats is fetched, with count as the page size; for
     * example, count 20 sends page=0 and limit=20.
     */
    fun getLastChats(count: Int): Single<List<ChatEntity>> {
        val request = (apiUrlProvider.value + "chats/recipient/${accountManager.userId}")
                .toUrl(mapOf("page" to "0", "limit" to count.toString()))
                .get()

        return requestManager.executeSingle(request, object : TypeToken<List<ChatEntity>>() {}, "data")
    }

    /**
     * Returns a single ChatEntity, not a list, for the first page of the chat's messages, with
     * count as the limit.
     */
    fun getLastMessages(chatId: String, count: Int): Single<ChatEntity> {
        val request = (apiUrlProvider.value + "chat/$chatId/messages")
                .toUrl(mapOf("page" to "0", "limit" to count.toString()))
                .get()

        return requestManager.executeSingle(request, object : TypeToken<ChatEntity>() {}, "data")
    }
}
