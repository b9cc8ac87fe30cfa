/*
 * Builds HTTP requests for claim endpoints under the base API URL and runs them through
 * RequestManager. One GET returns the raw response body, and two JSON POSTs report a product or a
 * user and only signal completion.
 */
package com.selmetec.youla.features.abuse.data

import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.post
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject
import javax.inject.Inject

class ClaimApi @Inject constructor(
        private val requestManager: RequestManager,
        private val apiUrlProvider: ApiUrlProvider
) {

    fun getClaims(claimPath: String): Single<String> {
        // claimPath is concatenated directly to the base URL, so it must fit without an added
        // separator; toHttpUrl throws IllegalArgumentException on a malformed result.
        val url = (apiUrlProvider.value + claimPath).toHttpUrl()
                .newBuilder()
                .build()

        val request = url.get()
        return requestManager.executeSingleRaw(request)
    }

    fun postClaims(
            productId: String,
            type: Int,
            message: String?
    ): Completable {
        val url = (apiUrlProvider.value + "claims").toHttpUrl()
                .newBuilder()
                .build()
        // The message key is left out entirely when message is null rather than sent as null.
        val body = JSONObject().apply {
            put("product_id", productId)
            put("type", type)
            message?.let { put("message", it) }
        }.toString()

        val request = url.post(body)
        return requestManager.executeCompletable(request)
    }

    fun postUserClaims(
            claimUserId: String,
            type: Int,
            message: String?
    ): Completable {
        val url = (apiUrlProvider.value + "userclaims").toHttpUrl()
                .newBuilder()
                .build()
        // Same body shape as postClaims, but keyed by claim_user_id.
        val body = JSONObject().apply {
            put("claim_user_id", claimUserId)
            put("type", type)
            message?.let { put("message", it) }
        }.toString()

        val request = url.post(body)
        return requestManager.executeCompletable(request)
    }
}
