/*
 * Fetches product data over HTTP through the shared request manager and maps the JSON "data"
 * payload to entities with that manager's Gson instance. Each method builds a request from the
 * manager's builder, executes it and reads the response inside use, so the response is closed on
 * every exit path. A non-success status turns the parsed body into a ServerDetailException. Two
 * loaders wrap the blocking call in Single.fromCallable; loadSellerSimilarProducts blocks its
 * caller instead.
 */
package com.selmetec.youla.services

import androidx.annotation.WorkerThread
import com.selmetec.youla.database.models.Product
import com.selmetec.youla.exceptions.ServerDetailException
import com.selmetec.youla.models.chat.ChatSimilarProductsResponse
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.network.YParams
import com.selmetec.youla.network.YRequestManager
import com.selmetec.youla.utils.getResp
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class ProductService(private val yRequestManager: YRequestManager) {

    /**
     * Nothing runs until subscription; exceptions thrown by makeSyncRequest reach the subscriber
     * as onError.
     */
    fun loadProductById(productId: String) = Single.fromCallable { makeSyncRequest(productId) }

    @Throws(ServerDetailException::class, IOException::class, JSONException::class)
    fun makeSyncRequest(productId: String): ProductEntity {
        yRequestManager.requestBuilder.let {
            it.url(YRequestManager.getUrl(Product.URI.PRODUCT(productId), null))
            val request = it.build()
            yRequestManager.executeRequest(request)
                .use { response ->
                    val json = JSONObject(response.body?.string())
                    if (response.isSuccessful) {
                        // Returning from inside the inline use block still closes the response.
                        return yRequestManager.gson.fromJson(json.getJSONObject("data").toString(),
                            ProductEntity::class.java)
                    } else {
                        // The parsed error body is passed to the exception so the server's details
                        // travel with it.
                        throw ServerDetailException(json)
                    }
                }
        }
    }

    fun loadSimilarProductsForChat(productId: String, params: YParams): Single<ChatSimilarProductsResponse> =
        Single.fromCallable {
            val requestManager = yRequestManager
            val path = Product.URI.SIMILAR_PRODUCT_CHATS(productId).toString()
            val request = requestManager.requestBuilder
                .url(YRequestManager.getUrl(path, params))
                .get()
                .build()
            requestManager.executeRequest(request).use { response ->
                val gson = requestManager.gson
                // The body is read before the status check so that the failure branch can hand it
                // to ServerDetailException.
                val resp = response.getResp()
                if (!response.isSuccessful) {
                    throw ServerDetailException(resp)
                }
                // A missing "data" object throws JSONException, which the Single delivers as an
                // error.
                gson.fromJson(resp.getJSONObject("data").toString(), ChatSimilarProductsResponse::class.java)
            }
        }

    /**
     * This call blocks on network I/O and must be invoked off the main thread.
     */
    @WorkerThread
    @Throws(ServerDetailException::class, IOException::class, JSONException::class)
    fun loadSellerSimilarProducts(productId: String): List<ProductEntity> {
        val request = yRequestManager.requestBuilder
            .url(YRequestManager.getUrl("/product/%s/seller_similar".format(productId), null))
            .get()
            .build()
        return yRequestManager.executeRequest(request).use { response ->
            val gson = yRequestManager.gson
            val resp = response.getResp()
            if (!response.isSuccessful) {
                throw ServerDetailException(resp)
            }
            // The TypeToken keeps the generic element type, which a plain class literal would lose
            // to erasure.
            gson.fromJson<List<ProductEntity>>(
                resp.getJSONArray("data").toString(),
                object : TypeToken<List<ProductEntity>>() {}.type
            )
        }
    }
}
