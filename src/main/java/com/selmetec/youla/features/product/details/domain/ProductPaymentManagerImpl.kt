/*
 * Books a product for purchase. The request is a POST to products/{id}/booking with the price as a
 * query parameter and the default delivery type in the body. The "data" JSON of the reply is
 * mapped and saved as an OrderEntity, which is kept as the last order. pay wraps booking in
 * Single.fromCallable, so the blocking request runs on whatever scheduler subscribes. getLastOrder
 * returns the most recent booked order, or null before any booking succeeds.
 */
package com.selmetec.youla.features.product.details.domain

import android.content.ContentResolver
import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.data.model.payments.PaymentStepData
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.features.order.data.mapAndSave
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.NetworkConstants
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.product.island.dependencies.ProductPaymentManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class ProductPaymentManagerImpl @Inject constructor(
        private val apiUrlProvider: ApiUrlProvider,
        private val requestManager: RequestManager,
        private val gson: Gson,
        private val contentResolver: ContentResolver
) : ProductPaymentManager {
    /**
     * Written on the thread that runs the booking and read by getLastOrder, possibly from another
     * thread; AtomicReference makes the latest value visible across them.
     */
    private val lastOrder: AtomicReference<OrderEntity> = AtomicReference()

    private fun bookProduct(productEntity: ProductEntity, discountedPrice: Long): OrderEntity {
        // Takes the first delivery option flagged default; when none is or the list is null,
        // deliveryType is null and putOpt omits the key, leaving a body of {}.
        val deliveryType = productEntity.delivery?.firstOrNull { it?.isDefault == true }?.type
        val bookUrl = "${apiUrlProvider.value}products/${productEntity.id}/booking"
        // toHttpUrl throws IllegalArgumentException on a malformed base URL; with discountedPrice
        // 150000 the query becomes ?price=150000.
        val url = bookUrl.toHttpUrl()
                .newBuilder()
                .addEncodedQueryParameter("price", discountedPrice.toString())
                .build()

        val body = JSONObject()
                .putOpt("delivery_type", deliveryType)
                .toString()
                .toRequestBody(NetworkConstants.MEDIA_TYPE)

        val request = url.post(body)
        val json = requestManager.executeSync(request, object : TypeToken<JSONObject>() {}, "data")
        // lastOrder is set only after mapping succeeds, so a failed booking keeps the previous
        // order.
        val orderEntity = mapAndSave(json, "buy", gson, contentResolver)
        lastOrder.set(orderEntity)

        return orderEntity
    }

    override fun getLastOrder(): OrderEntity? {
        return lastOrder.get()
    }

    override fun pay(productEntity: ProductEntity, analyticsIds: JSONObject, discountedPrice: Long): Single<PaymentStepData> {
        // A missing source_screen yields an empty string rather than null.
        val source = analyticsIds.optString("source_screen", "")
        // Nothing is sent until subscription, and any exception from bookProduct becomes the
        // Single's error.
        return Single.fromCallable { bookProduct(productEntity, discountedPrice) }.map { PaymentStepData(it, source) }
    }
}
