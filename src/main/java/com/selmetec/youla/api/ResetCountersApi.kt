/*
 * Tells the server to reset various counters, such as those for reviews, discounts, sold,
 * moderated or archived products and orders. Every public method only chooses a path, and
 * sometimes a search id, and hands them to the private reset, which posts a JSON body and returns
 * the server's CounterEntity.
 */
package com.selmetec.youla.api

import com.selmetec.youla.models.entity.CounterEntity
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.providers.ApiUrlProvider
import com.selmetec.youla.base.utils.ktx.toJsonString
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import javax.inject.Inject

/**
 * Сбрасывает счетчики
 */
class ResetCountersApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val rm : RequestManager
) {

    fun resetCounters(): Single<CounterEntity> {
        return reset("counters/reset")
    }

    fun resetProductDiscounts(): Single<CounterEntity> {
        return reset("counters/reset/product/discounts")
    }

    private fun reset(path: String, searchId: String? = null): Single<CounterEntity> {

        val url: HttpUrl = (apiUrlProvider.value+path).toHttpUrl()
        // With no search id the body is an empty map; for example resetProductSold("42", "s1")
        // posts a map holding search_id s1 to counters/reset/product/42/sold.
        val params : Map<String, String> = searchId?.let { mapOf("search_id" to it) } ?: emptyMap()

        return rm.executeSingle(
            url.newBuilder().build().post(params.toJsonString()),
            object : TypeToken<CounterEntity>() {},
            "data"
        )
    }

    fun resetUserReview(): Single<CounterEntity> {
        return reset("counters/reset/user/review")
    }

    fun resetProductSold(productId: String, searchId: String?): Single<CounterEntity> {
        return reset("counters/reset/product/$productId/sold", searchId)
    }

    fun resetProductModeration(productId: String, searchId: String?): Single<CounterEntity> {
        // Moderation and archive resets use a product/… path rather than counters/reset/….
        return reset("product/$productId/reset/moderation", searchId)
    }

    fun resetProductArchive(productId: String, searchId: String?): Single<CounterEntity> {
        return reset("product/$productId/reset/archive", searchId)
    }

    fun resetOrder(orderId: String, isSeller: Boolean) : Single<CounterEntity> = reset(orderPath(orderId,isSeller))

    /**
     * isSeller picks the side: order 7 with isSeller true resets counters/reset/order/7/seller,
     * otherwise counters/reset/order/7/buyer.
     */
    private fun orderPath(orderId: String, isSeller: Boolean) = when {
        isSeller -> "counters/reset/order/$orderId/seller"
        else -> "counters/reset/order/$orderId/buyer"
    }

}
