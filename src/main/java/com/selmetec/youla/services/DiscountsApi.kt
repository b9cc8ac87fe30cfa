/*
 * Calls the discount endpoints: it lists a user's discountable products and turns discounts on or
 * off for one product or for a batch of products. Enabling sends POST and disabling sends DELETE
 * to the same URL, so each public enable/disable pair wraps one private switch method. A
 * single-product switch returns the updated ProductEntity, while a batch switch only signals
 * completion. Saving a product and resetting discount counters are handed to their repositories.
 */
package com.selmetec.youla.services

import com.selmetec.youla.models.cashback.DiscountableResponse
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.network.NetworkConstants
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.toUrl
import com.selmetec.youla.product.ProductsRepository
import com.selmetec.youla.providers.ApiUrlProvider
import com.selmetec.youla.repository.ResetCountersRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

@Singleton
class DiscountsApi @Inject
constructor(private val apiUrlProvider: ApiUrlProvider,
            private val requestManager: RequestManager,
            private val gson: Gson,
            private val productsRepository: ProductsRepository,
            private val resetCountersRepository: ResetCountersRepository) {

    fun loadDiscountableProducts(userId: String, params: Map<String, String?>): Single<DiscountableResponse> =
            get((apiUrlProvider.value + "users/$userId/profile/products/discountable").toUrl(params))
            .run {
                requestManager.executeSingle(this, object : TypeToken<DiscountableResponse>() {}, "data")
            }

    fun enableSingleDiscount(productId: String): Single<ProductEntity> =
            switchSingleDiscount(productId, true)

    fun disableSingleDiscount(productId: String): Single<ProductEntity> =
            switchSingleDiscount(productId, false)

    fun enableDiscounts(productIds: Array<String>): Completable =
            switchDiscounts(productIds, true)

    fun disableDiscounts(productIds: Array<String>): Completable =
            switchDiscounts(productIds, false)

    // Serialises the entity with Gson and parses the result into a JSONObject, because the
    // repository stores a JSON product rather than the entity.
    fun saveProductInDb(product: ProductEntity) {
        productsRepository.saveJsonProduct(
                JSONObject(
                        gson.toJson(product)))
    }

    fun resetCounters() = resetCountersRepository.resetProductDiscounts()

    private fun switchDiscounts(productIds: Array<String>,
                                enable: Boolean): Completable {
        // The ids are copied in array order, and duplicates are kept. An empty array yields an
        // empty product_ids list, which is still sent.
        val ids = JSONArray()
        for (id in productIds) {
            ids.put(id)
        }
        // For ids a and b, the body text is {"product_ids":["a","b"]}, sent with
        // NetworkConstants.MEDIA_TYPE.
        val body = JSONObject().run {
            put("product_ids", ids)
            toString()
        }
                .run {
                    this.toRequestBody(NetworkConstants.MEDIA_TYPE)
                }

        val url = apiUrlProvider.value + "products/discounts"
        return Request.Builder().url(url)
                .apply {
                    // DELETE also carries the body, so disabling names the same id list that
                    // enabling posts.
                    if (enable) post(body) else delete(body)
                }
                .run {
                    requestManager.executeCompletable(this.build())
                }
    }

    private fun switchSingleDiscount(productId: String,
                                     enable: Boolean): Single<ProductEntity> {
        // post needs a body, so an empty one is built and used for both directions.
        val body = "".toRequestBody(NetworkConstants.MEDIA_TYPE) // create empty body

        val url = apiUrlProvider.value + "products/$productId/discount"
        return Request.Builder().url(url)
                .apply {
                    if (enable) post(body) else delete(body)
                }
                .run {
                    // The updated product is parsed as ProductEntity from the response's data key.
                    requestManager.executeSingle(this.build(), object : TypeToken<ProductEntity>() {}, "data")
                }
    }
}
