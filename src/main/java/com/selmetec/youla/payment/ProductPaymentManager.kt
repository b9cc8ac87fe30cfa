/*
 * Books a product and turns the resulting order into a payment step. pay returns a Single that,
 * once subscribed, posts the booking, maps the returned data through mapAndSave, records it as the
 * last order and wraps it in a TwoClick step carrying the source_screen value.
 */
package com.selmetec.youla.payment

import android.content.ContentResolver

import com.selmetec.youla.exceptions.ServerDetailException
import com.selmetec.youla.models.entity.OrderEntity
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.network.NetworkConstants
import com.selmetec.youla.network.YParams
import com.selmetec.youla.network.YRequestManager
import com.selmetec.youla.services.mapAndSave

import io.reactivex.Single

import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject

import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class ProductPaymentManager @Inject constructor(
        private val rManager: YRequestManager,
        private val contentResolver: ContentResolver) {

    /**
     * Null until a booking succeeds; each successful booking replaces it, and failed ones leave it
     * unchanged.
     */
    private val order = AtomicReference<OrderEntity>()

    fun pay(productEntity: ProductEntity, bargainId: String?, analyticsIds: JSONObject, isPromoted: Boolean): Single<PaymentStep> {
        val s = analyticsIds.optString("source_screen", "")
        return bookingProduct(productEntity, bargainId)
                .map { order -> PaymentStep.TwoClick(order, isPromoted, s) }
    }

    fun getLastOrder() = order.get()

    private fun bookingProduct(productEntity: ProductEntity, bargainId: String?): Single<OrderEntity> {
        return Single.fromCallable {
            // Takes the type of the first delivery option marked default; with no delivery list or
            // no default, type is null and putOpt leaves delivery_type out of the body.
            val type = productEntity.delivery?.firstOrNull { it?.isDefault == true }?.type
            rManager.requestBuilder
                    .url(YRequestManager.getUrl("/products/${productEntity.id}/booking",
                            getBookingParams(productEntity, bargainId)))
                    .post(JSONObject().putOpt("delivery_type", type).toString().toRequestBody(NetworkConstants.MEDIA_TYPE))
                    .build()
                    .let { rManager.executeRequest(it) }
                    .use { response ->
                        val json = JSONObject(response.body?.string()
                                ?: throw NullPointerException())
                        // The body is parsed before the status check so a failing response's JSON
                        // goes into ServerDetailException; a missing body throws
                        // NullPointerException instead.
                        if (!response.isSuccessful) throw ServerDetailException(json)

                        val data = json.getJSONObject("data")

                        mapAndSave(
                                data,
                                "buy",
                                rManager.gson,
                                contentResolver
                        ).apply {
                            // Inside apply, this is the mapped order, so the field is reached
                            // through the class-qualified this.
                            this@ProductPaymentManager.order.set(this)
                        }
                    }
        }
    }

    private fun getBookingParams(p: ProductEntity, bargainId: String?): YParams {
        return YParams().apply {
            // These params go to getUrl, not the POST body, which carries only delivery_type.
            add("price", p.discountedPrice.toString())
            addIfNotNull("bargain_id", bargainId)
        }
    }
}
