/*
 * Sends complaints about users or products and fetches claim data as a raw string. Both post
 * methods build a JSON body with the target id, an integer type and an optional message. They send
 * it as a POST to the base URL plus their path and return RequestManager's Completable.
 */
package com.selmetec.youla.api

import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.providers.ApiUrlProvider

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import okhttp3.HttpUrl.Companion.toHttpUrl

import org.json.JSONObject

class ClaimApi @Inject constructor(
        private val requestManager: RequestManager,
        private val apiUrlProvider: ApiUrlProvider
) {

    fun postUserClaims(claimUserId: String, type: Int, message: String?): Completable {
        val url = (apiUrlProvider.value + "userclaims").toHttpUrl().newBuilder().build()

        val json = JSONObject().apply {
            put("claim_user_id", claimUserId)
            put("type", type)
            // The message key is left out of the JSON entirely when message is null.
            message?.let {
                put("message", message)
            }
        }

        val request = url.post(json.toString())

        return requestManager.executeCompletable(request)
    }

    /**
     * claimPath is appended to the base URL as is, and executeSingleRaw returns the response as an
     * unparsed string.
     */
    fun getClaims(claimPath: String): Single<String> {
        val url = (apiUrlProvider.value + claimPath).toHttpUrl().newBuilder().build()
        return requestManager.executeSingleRaw(url.get())
    }

    fun postClaims(productId: String, type: Int, message: String?): Completable {
        val url = (apiUrlProvider.value + "claims").toHttpUrl().newBuilder().build()

        val json = JSONObject().apply {
            put("product_id", productId)
            put("type", type)
            message?.let {
                put("message", message)
            }
        }

        val request = url.post(json.toString())

        return requestManager.executeCompletable(request)
    }

}
