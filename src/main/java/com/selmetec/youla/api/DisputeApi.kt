/*
 * Wraps four dispute endpoints. Each method appends a path to apiUrlProvider.value, parses it with
 * toHttpUrl, and passes a GET or PUT request, a Gson TypeToken and the "data" key to
 * RequestManager.executeSingle, returning that Single as is. The class holds no state of its own,
 * so calls are independent and can be made in any order.
 */
package com.selmetec.youla.api

import com.selmetec.youla.models.Dispute
import com.selmetec.youla.models.DisputeSettings
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.put
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl

class DisputeApi @Inject constructor(
        private val apiUrlProvider: ApiUrlProvider,
        private val requestManager: RequestManager) {

    fun getDispute(disputeId: String): Single<Dispute> {
        // disputeId is spliced into the path unescaped, so it must be a single path segment, and
        // toHttpUrl throws IllegalArgumentException if the joined string is not a valid URL.
        val url = "${apiUrlProvider.value}dispute/$disputeId/history".toHttpUrl()
                .newBuilder()
                .build()

        return requestManager.executeSingle(url.get(), object : TypeToken<Dispute>() {}, "data")
    }

    fun approveResolution(disputeId: String): Single<Dispute> {
        // Approve and deny differ only in the last path segment, and both use the no-argument put
        // helper.
        val url = "${apiUrlProvider.value}dispute/$disputeId/resolution/approve".toHttpUrl()
                .newBuilder()
                .build()

        return requestManager.executeSingle(url.put(), object : TypeToken<Dispute>() {}, "data")
    }

    fun denyResolution(disputeId: String): Single<Dispute> {
        val url = "${apiUrlProvider.value}dispute/$disputeId/resolution/deny".toHttpUrl()
                .newBuilder()
                .build()

        return requestManager.executeSingle(url.put(), object : TypeToken<Dispute>() {}, "data")
    }

    fun getDisputeSettings(orderId: String): Single<DisputeSettings> {
        // Settings are looked up by order rather than by dispute, e.g. orderId "77" gives
        // dispute/settings?order_id=77.
        val url = "${apiUrlProvider.value}dispute/settings".toHttpUrl()
                .newBuilder()
                .addEncodedQueryParameter("order_id", orderId)
                .build()

        return requestManager.executeSingle(url.get(), object : TypeToken<DisputeSettings>() {}, "data")
    }
}
