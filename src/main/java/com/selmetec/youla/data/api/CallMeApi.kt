/*
 * Sends a call-me request: the parameters' JSON goes as the POST body to feedback/callme/tariff
 * under the provider's base URL, and RequestManager turns the call into a Completable.
 */
package com.selmetec.youla.data.api

import com.selmetec.youla.models.domain.CallMeRequestParam
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.providers.ApiUrlProvider
import io.reactivex.Completable
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl

class CallMeApi @Inject constructor(
        private val apiUrlProvider: ApiUrlProvider,
        private val rm: RequestManager
) {

    fun sendCallMeRequest(params: CallMeRequestParam): Completable {
        // The path is joined by plain concatenation, so the base value needs its trailing slash.
        return (apiUrlProvider.value + "feedback/callme/tariff")
                .toHttpUrl()
                .newBuilder()
                .build()
                .post(params.toJson().toString())
                .let { rm.executeCompletable(it) }
    }
}
