/*
 * Base for the payment-list repositories: each subclass supplies only loadUrl and gets a request
 * that builds the URL from it, runs a GET, and parses the "data" array into payment items.
 */
package com.selmetec.youla.repository.profile

import com.selmetec.youla.exceptions.ServerDetailException
import com.selmetec.youla.models.payments.ProfilePaymentItem
import com.selmetec.youla.network.YParams
import com.selmetec.youla.network.YRequestManager

import com.google.gson.reflect.TypeToken

import io.reactivex.Single

import org.json.JSONObject

abstract class BaseProfilePaymentsRepository(
        protected val requestManager: YRequestManager
) : ProfilePaymentsRepository {

    protected fun loadProfilePaymentsItems(params: YParams): Single<List<ProfilePaymentItem>> {
        // The work is deferred until subscription, so loadUrl and its user id are read then.
        return Single.fromCallable {
            val urlWithParams = YRequestManager.getUrl(loadUrl, params)
            val request = requestManager.requestBuilder
                    .url(urlWithParams)
                    .build()
            requestManager.executeRequest(request).use { response ->
                val json = JSONObject(response.body!!.string())
                if (!response.isSuccessful) {
                    throw ServerDetailException(json)
                }
                requestManager.gson.fromJson<List<ProfilePaymentItem>>(
                        json.getJSONArray("data").toString(),
                        object : TypeToken<List<ProfilePaymentItem>>() {

                        }.type
                )
            }.orEmpty()
        }
    }

    abstract val loadUrl: String
}
