/*
 * Fetches chats from the server, parses the JSON "data" field with the request manager's Gson into
 * ChatEntity objects, and stores them through MessengerDao. Each public method wraps a blocking
 * request in an Rx Single or Completable, so nothing runs until subscription, on whatever
 * scheduler the caller chooses. The requests are built on yRequestManager's requestBuilder,
 * executed, and closed by use; a non-successful status becomes a ServerDetailException built from
 * the parsed body. Loading a chat by product falls back to a chat built locally from product data
 * when the server answers 404.
 */
package com.selmetec.youla.services

import com.selmetec.youla.database.models.Product
import com.selmetec.youla.exceptions.ServerDetailException
import com.selmetec.youla.messenger.db.dao.MessengerDao
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.network.NetworkConstants
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.network.YParams
import com.selmetec.youla.network.YRequestManager
import com.selmetec.youla.util.LegacyModelsConverter
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.RequestBody
import org.json.JSONObject

class ChatService @Inject constructor(
        private val messengerDao: MessengerDao,
        private val accManger: YAccountManager,
        private val yRequestManager: YRequestManager,
        private val productService: ProductService
) {

    /**
     * The pair is always chat first and product second, whether both came from the server or were
     * built locally.
     */
    fun loadChatByProductId(productId: String): Single<Pair<ChatEntity, ProductEntity>> {
        return Single.fromCallable {
            loadOrCreateChatById(productId)
        }
    }

    fun createInterestChat(productId: String): Single<ChatEntity> = Single.fromCallable {
        yRequestManager.requestBuilder.apply {
            // The POST body carries only the product id, e.g. {"product_id":"42"}.
            val bodyJson = JSONObject().put("product_id", productId)
            val body = RequestBody.create(NetworkConstants.MEDIA_TYPE, bodyJson.toString())
            url(YRequestManager.getUrl("chats/interest", null))
            post(body)
        }.build()
                .let(yRequestManager::executeRequest).use { response ->
                    val dataObject = JSONObject(response.body?.string())
                    // The body is parsed before the status check so that error responses can also
                    // be passed to ServerDetailException.
                    if (response.isSuccessful) {
                        val dataJson = dataObject.getString("data")
                        // The chat is saved locally before it is emitted, so subscribers find it
                        // already stored.
                        return@fromCallable parseChat(dataJson).apply { messengerDao.saveChat(this) }
                    } else {
                        throw ServerDetailException(dataObject)
                    }
                }
    }

    fun loadMessageChat(chatId: String, msgId: String): Single<ChatEntity> = Single.fromCallable {
        yRequestManager.requestBuilder.apply {
            // For example, chatId "c1" and msgId "m9" give the path "chat/c1/message/m9".
            val path = "chat/$chatId/message/$msgId"
            url(YRequestManager.getUrl(path, null))
        }.build()
                .let(yRequestManager::executeRequest).use { response ->
                    val dataObject = JSONObject(response.body?.string())
                    if (response.isSuccessful) {
                        val dataJson = dataObject.getString("data")
                        return@fromCallable parseChat(dataJson).apply { messengerDao.saveChat(this) }
                    } else {
                        throw ServerDetailException(dataObject)
                    }
                }
    }

    fun loadLastChats(count: Int): Completable = Completable.fromCallable {
        yRequestManager.requestBuilder.apply {
            // The list is scoped to the signed-in user's id, and pagination is always requested
            // with the arguments 0 and count.
            val path = "chats/recipient/${accManger.userId}"
            url(YRequestManager.getUrl(path, YParams().apply { addPagination(0, count) }))
        }.build()
                .let(yRequestManager::executeRequest).use { response ->
                    val dataObject = JSONObject(response.body?.string())
                    if (response.isSuccessful) {
                        val dataJson = dataObject.getString("data")
                        // The whole "data" array is parsed by parseChats and saved in a single
                        // call.
                        messengerDao.saveChats(false, parseChats(dataJson))
                    } else {
                        throw ServerDetailException(dataObject)
                    }
                }
    }

    fun loadLastMessages(chatId: String, count: Int): Completable = Completable.fromCallable {
        yRequestManager.requestBuilder.apply {
            val path = "chat/$chatId/messages"
            url(YRequestManager.getUrl(path, YParams().apply { addPagination(0, count) }))
        }.build()
                .let(yRequestManager::executeRequest).use { response ->
                    val dataObject = JSONObject(response.body?.string())
                    if (response.isSuccessful) {
                        val dataJson = dataObject.getString("data")
                        // The messages endpoint's "data" is parsed as one ChatEntity and saved;
                        // the value is dropped because a Completable only signals completion.
                        parseChat(dataJson).apply { messengerDao.saveChat(this) }
                    } else {
                        throw ServerDetailException(dataObject)
                    }
                }
    }

    private fun loadOrCreateChatById(productId: String): Pair<ChatEntity, ProductEntity> {
        yRequestManager.requestBuilder.apply {
            val path = "/chats/product/$productId"
            url(YRequestManager.getUrl(path, null))
        }.build()
                .let(yRequestManager::executeRequest).use { response ->
                    val dataObject = JSONObject(response.body?.string())
                    // There are three outcomes: success returns the server's chat and product, 404
                    // builds them locally, and any other status throws.
                    return when {
                        response.isSuccessful -> {
                            // "data" is read as an object here, unlike in the other methods,
                            // because both the chat and the embedded product come from it.
                            val dataJson = dataObject.getJSONObject("data")
                            val chat = parseChat(dataJson.toString()).apply { messengerDao.saveChat(this) }
                            // The product sits inside the same data object under the key
                            // Product.productParserCase.caseKey.
                            val product = yRequestManager.gson.fromJson(dataJson.getJSONObject(Product.productParserCase.caseKey).toString(), ProductEntity::class.java)
                            chat to product
                        }
                        // No chat exists yet: build one locally from the product
                        response.code == 404 -> {
                            // This nested blocking request runs while the outer response is still
                            // open inside use.
                            loadProductAndBuildChat(productId)
                        }
                        else -> {
                            throw ServerDetailException(dataObject)
                        }
                    }
                }
    }

    /**
     * The product is fetched synchronously and converted into a ChatEntity with the current user
     * id. The first let pairs product with chat, and the second swaps them into the chat-first
     * order. Unlike chats from the server, this chat is not saved to MessengerDao.
     */
    private fun loadProductAndBuildChat(productId: String): Pair<ChatEntity, ProductEntity> {
        return productService
                .makeSyncRequest(productId)
                .let { it to LegacyModelsConverter.convert(it, yRequestManager.userId) }
                .let { (product, chat) -> chat to product  }
    }

    private fun parseChat(json: String): ChatEntity = yRequestManager.gson.fromJson(json, ChatEntity::class.java)

    private fun parseChats(json: String): List<ChatEntity> {
        // The anonymous TypeToken subclass keeps the generic List<ChatEntity> type that erasure
        // would lose, so Gson builds ChatEntity elements.
        val type = object : TypeToken<List<ChatEntity>>() {}.type
        return yRequestManager.gson.fromJson(json, type)
    }
}
