/*
 * Calls the messenger and chat REST endpoints over OkHttp. Each method reads the base URL from
 * apiUrlProvider at call time, appends a path with no separator, builds a Request with a JSON body
 * or query, and hands it to RequestManager. The result is a Single of entities read through a Gson
 * TypeToken with the "data" key, a raw string, or a Completable. sendImage and sendText both go
 * through send, which posts whatever content it is given.
 */
package com.selmetec.youla.messenger.api

import com.selmetec.youla.domain.provider.MyUserIdProvider
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.messenger.models.entity.MessageEntity
import com.selmetec.youla.messenger.models.entity.UserEntity
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.NetworkConstants
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.network.utils.toUrl
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import javax.inject.Inject

class MessengerApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val myUserIdProvider: MyUserIdProvider,
    private val requestManager: RequestManager
) {

    /**
     * Blocks or unblocks one user on the blacklist endpoint, sending the same body with PUT when
     * isBlocked is true and with DELETE when it is false.
     */
    fun blockUser(userId: String, isBlocked: Boolean): Single<UserEntity> = apiUrlProvider.value.let { url ->
        val request = Request.Builder()
                .url("${url}blacklist")
                .also {
                    val body = RequestBody.create(NetworkConstants.MEDIA_TYPE,
                            """{"blocked_user_ids":["$userId"]}""")
                    when (isBlocked) {
                        true -> it.put(body)
                        false -> it.delete(body)
                    }
                }
                .build()
        // The response is read as a list and only its first element is returned. If the list is
        // empty, first() throws, so the Single ends with NoSuchElementException.
        requestManager.executeSingle<List<UserEntity>>(request, object : TypeToken<List<UserEntity>>() {}, "data"
        ).map { it.first() }
    }

    /**
     * Reports one message as spam: the body sets is_spam to true and wraps messageId in a
     * single-element message_ids array.
     */
    fun complain(messageId: String) =
            RequestBody.create(NetworkConstants.MEDIA_TYPE,
                    """{"is_spam":true,"message_ids":["$messageId"]}""").let { body ->
                apiUrlProvider.value.let { url ->
                    Request.Builder().post(body).url("${url}messageclaims").build()
                }
            }.let(requestManager::executeCompletable)

    /**
     * Posts the owner, product and recipient ids to chats and returns the created chat.
     */
    fun createChat(productId: String, ownerId: String, recipientId: String): Single<ChatEntity> =
            """{"owner_id":"$ownerId","product_id":"$productId","recipient_id":"$recipientId"}""".let { data ->
                RequestBody.create(NetworkConstants.MEDIA_TYPE, data)
            }.let { body ->
                        apiUrlProvider.value.let { url ->
                            Request.Builder().post(body).url("${url}chats").build()
                        }
                    }.let {
                        requestManager.executeSingle<ChatEntity>(it, object : TypeToken<ChatEntity>() {}, "data")
                    }

    fun deleteChat(chatId: String): Completable =
            apiUrlProvider.value.let { url ->
                Request.Builder().delete().url("${url}chat/$chatId").build()
            }.let(requestManager::executeCompletable)

    /**
     * params are handed to toUrl together with the product path to build the GET request.
     */
    fun getChatFromProduct(productId: String, params: Map<String, String>): Single<ChatEntity> {
        return apiUrlProvider.value.let { url ->
            "${url}chats/product/$productId".toUrl(params).get()
        }.let {
            requestManager.executeSingle<ChatEntity>(it, object : TypeToken<ChatEntity>() {}, "data")
        }
    }

    fun getProductChatsOwner(productId: String, params: Map<String, String>): Single<List<ChatEntity>> {
        return apiUrlProvider.value.let { url ->
            "${url}chats/productowner/$productId".toUrl(params).get()
        }.let {
            requestManager.executeSingle<List<ChatEntity>>(it, object : TypeToken<List<ChatEntity>>() {}, "data")
        }
    }

    /**
     * toHttpUrl runs when the method is called, not on subscribe, so a malformed base URL or
     * chatId throws IllegalArgumentException directly instead of reaching the Single.
     */
    fun loadChat(chatId: String): Single<ChatEntity> =
            apiUrlProvider.value.let { url ->
                "${url}chat/$chatId".toHttpUrl().newBuilder().build().get()
            }.let {
                requestManager.executeSingle<ChatEntity>(it, object : TypeToken<ChatEntity>() {}, "data")
            }

    /**
     * Pages through the current user's chats. The user id comes from myUserIdProvider and the
     * query is written by hand, so page 2 with limit 20 yields
     * chats/recipient/<id>?limit=20&page=2.
     */
    fun loadChats(page: Int, limit: Int): Single<List<ChatEntity>> =
            apiUrlProvider.value.let { url ->
                Request.Builder().get().url("${url}chats/recipient/${myUserIdProvider.value}?limit=$limit&page=$page")
                        .build()
            }.let {
                requestManager.executeSingle<List<ChatEntity>>(it, object : TypeToken<List<ChatEntity>>() {}, "data")
            }

    fun loadMessages(chatId: String, page: Int, limit: Int): Single<List<MessageEntity>> =
            apiUrlProvider.value.let { url ->
                Request.Builder().get().url("${url}chat/${chatId}/messages?limit=$limit&page=$page").build()
            }.let {
                requestManager.executeSingle<List<MessageEntity>>(it, object : TypeToken<List<MessageEntity>>() {},
                        "data")
            }

    /**
     * OkHttp needs a body for a POST, so an empty byte array is sent, and the reply is read as a
     * ChatEntity.
     */
    fun resetCounters(chatId: String): Single<ChatEntity>  =
            RequestBody.create(NetworkConstants.MEDIA_TYPE, ByteArray(0)).let { body ->
                apiUrlProvider.value.let { url ->
                    Request.Builder().post(body).url("${url}chat/$chatId/reset").build()
                }
            }.let {
                requestManager.executeSingle<ChatEntity>(it, object : TypeToken<ChatEntity>() {}, "data")
            }

    /**
     * Posts content unchanged as the message body, so callers must pass the complete JSON;
     * sendImage and sendText build it.
     */
    fun send(chatId: String, content: String): Single<MessageEntity> =
            RequestBody.create(NetworkConstants.MEDIA_TYPE, content).let { body ->
                apiUrlProvider.value.let { url ->
                    Request.Builder().post(body).url("${url}chat/$chatId/messages").build()
                }
            }.let {
                requestManager.executeSingle<MessageEntity>(it, object : TypeToken<MessageEntity>() {}, "data")
            }

    fun sendFavoriteProduct(productId: String, params: Map<String, String>): Single<String> =
            apiUrlProvider.value.let { url ->
                "${url}chats/favorite".toUrl(params).post(JSONObject().put("product_id", productId).toString())
            }.let(requestManager::executeSingleRaw).map {
                // The raw reply must parse as a JSON object, or the Single fails with
                // JSONException. If the detail field is missing, optString yields an empty string.
                JSONObject(it).optString("detail")
            }

    /**
     * Sends an image message whose body is {"images":[imageId]}.
     */
    fun sendImage(chatId: String, imageId: String): Single<MessageEntity> =
            """{"images":["$imageId"]}""".let { send(chatId, it) }

    /**
     * JSONObject builds the body, so quotes or newlines in message are escaped inside the message
     * field.
     */
    fun sendText(chatId: String, message: String):  Single<MessageEntity> =
            JSONObject().put("message", message).toString().let { send(chatId, it) }

    /**
     * status is written as a JSON number next to message_id, and here the base URL is read inline
     * rather than through let.
     */
    fun setMessageFraudStatus(messageId: String, status: Int): Completable =
            JSONObject()
                    .put("message_id", messageId)
                    .put("status", status)
                    .toString()
                    .toRequestBody(NetworkConstants.MEDIA_TYPE)
                    .let {
                        Request.Builder()
                                .post(it)
                                .url("${apiUrlProvider.value}chat/set_message_fraud_status")
                                .build()
                    }
                    .let(requestManager::executeCompletable)

}
