/*
 * Builds and sends the dispute HTTP requests, and returns each server reply as an RxJava Single.
 * Every method follows the same path: it appends a dispute path to apiUrlProvider.value, turns the
 * string into an OkHttp HttpUrl, and wraps it with the get, post or put helpers. It then hands the
 * request to requestManager.executeSingle with a Gson TypeToken for the expected type and the same
 * "data" argument. No state is kept between calls, so the methods can be called in any order.
 */
package com.selmetec.youla.features.disput.data

import com.selmetec.youla.data.model.order.Dispute
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.network.utils.put
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

class DisputeApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val requestManager: RequestManager
) {

    /**
     * disputeId goes into the path with no escaping, so an id holding "/" or "?" would change the
     * resulting URL.
     */
    fun getDispute(disputeId: String): Single<Dispute> {
        val getDisputeUrl = "${apiUrlProvider.value}dispute/$disputeId/history"
        val request = get(
            getDisputeUrl.toHttpUrl()
                .newBuilder()
                .build()
        )
        // The anonymous TypeToken subclass keeps the generic type Dispute at runtime, so Gson
        // knows the target class.
        return requestManager
            .executeSingle(request, object : TypeToken<Dispute>() {}, "data")
    }

    /**
     * The settings endpoint is keyed by order rather than dispute, and orderId is passed as a
     * query parameter.
     */
    fun getDisputeSettings(orderId: String): Single<DisputeSettings> {
        val getDisputeUrl = "${apiUrlProvider.value}dispute/settings"
        val request = get(
            getDisputeUrl.toHttpUrl().newBuilder()
                .addEncodedQueryParameter("order_id", orderId)
                .build()
        )
        return requestManager
            .executeSingle(request, object : TypeToken<DisputeSettings>() {}, "data")
    }

    fun offerResolution(dispute: Dispute): Single<Dispute> {
        val offerResolutionDisputeUrl = "${apiUrlProvider.value}dispute/${dispute.id}/resolution"
        // toHttpUrl throws IllegalArgumentException if apiUrlProvider.value does not form a valid
        // http or https URL. The empty newBuilder().build() step yields an equivalent URL.
        val request = (offerResolutionDisputeUrl.toHttpUrl()
                .newBuilder()
                .build()).put(dispute.resolutionBody)
        return requestManager
            .executeSingle(request, object : TypeToken<Dispute>() {}, "data")
    }

    fun openDispute(dispute: Dispute): Single<Dispute> {
        val createDisputeUrl = "${apiUrlProvider.value}dispute"
        // The request body comes from dispute.body, while offerResolution sends
        // dispute.resolutionBody.
        val request = (createDisputeUrl.toHttpUrl()
                .newBuilder()
                .build()).post(dispute.body)
        return requestManager
            .executeSingle(request, object : TypeToken<Dispute>() {}, "data")
    }

    fun denyResolution(disputeId: String): Single<Dispute> {
        val denyResolutionDisputeUrl =
            "${apiUrlProvider.value}dispute/$disputeId/resolution/deny"
        // Deny and approve differ only in the last path segment, and both call put with no
        // arguments.
        val request = (denyResolutionDisputeUrl.toHttpUrl()
                .newBuilder()
                .build()).put()
        return requestManager
            .executeSingle(request, object : TypeToken<Dispute>() {}, "data")
    }

    fun approveResolution(disputeId: String): Single<Dispute> {
        val approveResolutionDisputeUrl =
            "${apiUrlProvider.value}dispute/$disputeId/resolution/approve"
        val request = (approveResolutionDisputeUrl.toHttpUrl()
                .newBuilder()
                .build()).put()
        return requestManager
            .executeSingle(request, object : TypeToken<Dispute>() {}, "data")
    }
}
