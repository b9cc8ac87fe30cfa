/*
 * Sends payment requests to caller-given URLs through RequestManager, either as a GET with query
 * parameters or as a POST with a string body. The Completable reports only completion or error,
 * and no response body is returned.
 */
package com.selmetec.youla.payment_services.data.api

import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.network.utils.toUrl
import io.reactivex.Completable
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl

class PaymentsApi @Inject constructor(private val requestManager: RequestManager) {
    fun getPayVia(url: String, params: Map<String, String>): Completable {
        val request = url.toUrl(params).get()
        return requestManager.executeCompletable(request)
    }

    fun postPayVia(url: String, params: String): Completable {
        // The URL is parsed and rebuilt unchanged; toHttpUrl throws IllegalArgumentException if
        // the string is not a valid http or https URL.
        val request = url.toHttpUrl().newBuilder().build().post(params)
        return requestManager.executeCompletable(request)
    }
}
