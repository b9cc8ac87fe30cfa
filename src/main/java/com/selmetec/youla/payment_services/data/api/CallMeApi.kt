/*
 * Builds a POST request to the call-me feedback path under the configured API base URL, with the
 * JSON of the given parameters as its body, and hands it to RequestManager, returning its
 * Completable.
 */
package com.selmetec.youla.payment_services.data.api

import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.payment_services.models.domain.CallMeRequestParam
import com.selmetec.youla.providers.ApiUrlProvider
import io.reactivex.Completable
import okhttp3.HttpUrl.Companion.toHttpUrl
import javax.inject.Inject

class CallMeApi @Inject constructor(
        private val apiUrlProvider: ApiUrlProvider,
        private val rm: RequestManager) {

    fun sendCallMeRequest(params: CallMeRequestParam): Completable {
        // Plain concatenation adds no slash between the base value and the path.
        val url = apiUrlProvider.value + "feedback/callme"
        val httpUrl = url.toHttpUrl().newBuilder().build()
        val request = httpUrl.post(params.toJson().toString())
        return rm.executeCompletable(request)
    }
}
