/*
 * Turns the discount endpoints into Rx calls: one GET lists discountable products with their
 * settings, and bulk and single switches share one rule where enable sends POST and disable sends
 * DELETE to the same URL. Requests are only built here, and RequestManager executes them and
 * unwraps replies. Single switches yield the updated ProductEntity, which saveProductInDb can
 * write to the local products store after a Gson-to-JSON round trip. Counter reset is forwarded to
 * ResetCountersRepository.
 */
package com.selmetec.youla.features.discount_management.data

import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.features.counter.data.ResetCountersRepository
import com.selmetec.youla.features.product.common.data.ProductsRepository
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.NetworkConstants
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.toUrl
import com.selmetec.youla.utils.issues.AccountCacheSource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

@Singleton
class DiscountsApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val requestManager: RequestManager,
    private val gson: Gson,
    private val productsRepository: ProductsRepository,
    private val resetCountersRepository: ResetCountersRepository
) {

    fun loadDiscountableProducts(
        userId: String,
        params: Map<String, String>
    ): Single<DiscountableResponse> {
        // Paths are appended directly to apiUrlProvider.value, so the base must end with its
        // separator, e.g. a base ending in "/" and userId 42 give
        // ".../users/42/profile/products/discountable".
        val url = apiUrlProvider.value + "users/$userId/profile/products/discountable"
        val request = url.toUrl(params).get()
        // The anonymous TypeToken keeps the generic target type at runtime, and "data" is handed
        // to RequestManager as the key argument.
        return requestManager.executeSingle(
            request,
            object : TypeToken<DiscountableResponse>() {},
            "data"
        )
    }

    fun enableDiscounts(productIds: Array<String>): Completable {
        return switchDiscounts(productIds, true)
    }

    fun disableDiscounts(productIds: Array<String>): Completable {
        return switchDiscounts(productIds, false)
    }

    fun enableSingleDiscount(productId: String): Single<ProductEntity> {
        return switchDiscount(productId, true)
    }

    fun disableSingleDiscount(productId: String): Single<ProductEntity> {
        return switchDiscount(productId, false)
    }

    fun resetCounters(): Completable {
        return resetCountersRepository.resetProductDiscounts()
    }

    private fun switchDiscounts(productIds: Array<String>, isEnabled: Boolean): Completable {
        val ids = JSONArray()
        // Ids are added in array order, e.g. "a" and "b" give {"product_ids":["a","b"]}; an empty
        // array still sends {"product_ids":[]}.
        productIds.forEach(ids::put)
        val requestJson = JSONObject()
        requestJson.put("product_ids", ids)
        val body = requestJson.toString().toRequestBody(NetworkConstants.MEDIA_TYPE)
        val url = apiUrlProvider.value + "products/discounts"
        val builder = Request.Builder().url(url)
        // The two states differ only in HTTP method, with the same URL and body.
        if (isEnabled) {
            builder.post(body)
        } else {
            builder.delete(body)
        }
        return requestManager.executeCompletable(builder.build())
    }

    private fun switchDiscount(productId: String, isEnabled: Boolean): Single<ProductEntity> {
        val body = "".toRequestBody(NetworkConstants.MEDIA_TYPE)
        val url = apiUrlProvider.value + "products/$productId/discount"
        val builder = Request.Builder()
            .url(url)
        if (isEnabled) {
            builder.post(body)
        } else {
            builder.delete(body)
        }
        // The reply is parsed into the updated ProductEntity, which saveProductInDb accepts.
        return requestManager.executeSingle(
            builder.build(),
            object : TypeToken<ProductEntity>() {},
            "data"
        )
    }

    fun saveProductInDb(product: ProductEntity) {
        // Gson serializes the entity and JSONObject reparses it, because saveJsonProduct takes
        // JSON; the Network source reuses the single-discount path, e.g. "products/7/discount".
        val updatedProductJson = JSONObject(gson.toJson(product))
        productsRepository.saveJsonProduct(
            updatedProductJson,
            AccountCacheSource.Network("products/${product.id}/discount")
        )
    }
}
