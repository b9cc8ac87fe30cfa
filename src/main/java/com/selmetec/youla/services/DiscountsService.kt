/*
 * Wraps the server's product-discount endpoints in RxJava types: one call lists discountable
 * products, and the others switch a discount on or off, either for one product or for a batch.
 * Enable and disable share one private helper per case and differ only in the lambda that picks
 * POST or DELETE on the builder. Every request uses a builder from rManager and is run through
 * rManager. A failed response becomes a ServerDetailException built from the parsed body. Single
 * switches also store the returned product through productRepository, while batch switches only
 * signal completion.
 */
package com.selmetec.youla.services

import com.selmetec.youla.exceptions.ServerDetailException
import com.selmetec.youla.models.cashback.DiscountableResponse
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.network.NetworkConstants
import com.selmetec.youla.network.YParams
import com.selmetec.youla.network.YRequestManager
import com.selmetec.youla.product.ProductsRepository
import com.selmetec.youla.repository.ResetCountersRepository
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DiscountsService @Inject constructor(
        private val rManager: YRequestManager,
        private val productRepository: ProductsRepository,
        private val resetCountersRepository: ResetCountersRepository
) {
    /**
     * Shared by both batch switches; the HTTP method, not the path, tells enabling from disabling.
     */
    private val switchDiscountUrl = "/products/discounts"

    fun loadDiscountableProducts(params: YParams): Single<DiscountableResponse> {
        // fromCallable defers the request until subscription and turns any thrown exception,
        // ServerDetailException included, into onError.
        return Single.fromCallable {
            val requestBuilder = rManager.getRequestBuilder()
            val url = YRequestManager.getUrl("users/${rManager.userId}/profile/products/discountable", params)
            requestBuilder.url(url)
            val request = requestBuilder.build()
            rManager.executeRequest(request).use { response ->
                val jsonObject = JSONObject(response.body?.string())
                // The body is parsed before the status is checked, so an error body that is not
                // JSON fails with JSONException rather than ServerDetailException.
                if (!response.isSuccessful) {
                    throw ServerDetailException(jsonObject)
                }
                // Only the "data" object is mapped; if that key is missing, getJSONObject throws.
                rManager.gson.fromJson(jsonObject.getJSONObject("data").toString(), DiscountableResponse::class.java)
            }
        }
    }

    /**
     * Both single switches use the same product URL; only the lambda's choice of POST (enable) or
     * DELETE (disable) differs.
     */
    fun enableSingleDiscount(productId: String) = Single.fromCallable { switchSingleDiscount(productId) { r, b -> r.post(b) } }

    fun disableSingleDiscount(productId: String) = Single.fromCallable { switchSingleDiscount(productId) { r, b -> r.delete(b) } }

    fun enableDiscounts(productIds: Array<String>) = switchDiscounts(productIds) { r, b -> r.post(b) }

    fun disableDiscounts(productIds: Array<String>) = switchDiscounts(productIds) { r, b -> r.delete(b) }

    private fun switchSingleDiscount(productId: String, changeRequestFunction: (Request.Builder, RequestBody) -> Request.Builder): ProductEntity {
        // OkHttp's post needs a body, so an empty one is built and handed to either method.
        val body = RequestBody.create(NetworkConstants.MEDIA_TYPE, "")

        val requestBuilder = rManager.getRequestBuilder()
        val url = YRequestManager.getUrl("/products/$productId/discount", null)
        requestBuilder.url(url)
        val request = changeRequestFunction(requestBuilder, body).build()
        rManager.executeRequest(request).use { response ->
            val jsonObject = JSONObject(response.body?.string())
            if (!response.isSuccessful) {
                throw ServerDetailException(jsonObject)
            }
            val productObject = jsonObject.getJSONObject("data")
            // The raw "data" JSON is stored before the Gson mapping, so if that mapping throws,
            // the stored copy has already been updated.
            productRepository.saveJsonProduct(productObject)
            return rManager.gson.fromJson(productObject.toString(), ProductEntity::class.java)
        }
    }

    /**
     * For ids ["a", "b"] the body is {"product_ids":["a","b"]}; an empty array still sends a
     * request with an empty list.
     */
    private fun switchDiscounts(productIds: Array<String>, changeRequestFunction: (Request.Builder, RequestBody) -> Request.Builder) = Completable.create { emitter ->
        try {
            val productIdArray = JSONArray()
            for (productId in productIds) {
                productIdArray.put(productId)
            }
            val bodyJson = JSONObject().apply { put("product_ids", productIdArray) }.toString()
            val body = bodyJson.toRequestBody(NetworkConstants.MEDIA_TYPE)

            val requestBuilder = rManager.getRequestBuilder()
            val url = YRequestManager.getUrl(switchDiscountUrl, null)
            requestBuilder.url(url)
            val request = changeRequestFunction(requestBuilder, body).build()
            rManager.executeRequest(request).use { response ->
                val jsonObject = JSONObject(response.body?.string())
                if (response.isSuccessful) {
                    // Each emit is guarded by isDisposed, so a subscriber that has already
                    // disposed gets no late signal.
                    if (!emitter.isDisposed) {
                        emitter.onComplete()
                    }
                } else {
                    if (!emitter.isDisposed) {
                        emitter.onError(ServerDetailException(jsonObject))
                    }
                }
            }
        } catch (e: Exception) {
            // Catches failures in building, executing or parsing, including exceptions rethrown by
            // use after it closes the response.
            if (!emitter.isDisposed) {
                emitter.onError(e)
            }
        }
    }

    fun resetCounters(): Completable {
        // Only delegates to resetCountersRepository; no request goes through rManager here.
        return resetCountersRepository.resetProductDiscounts()
    }
}
