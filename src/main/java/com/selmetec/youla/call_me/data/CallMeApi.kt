/*
 * Posts a call-me request as a JSON body to the feedback/callme path under the configured API base
 * URL, and returns the result from RequestManager as a Completable.
 */
package com.selmetec.youla.call_me.data

import com.selmetec.youla.call_me.domain.model.CallMeRequestParam
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.post
import io.reactivex.Completable
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

class CallMeApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val rm: RequestManager
) {

    fun sendCallMeRequest(params: CallMeRequestParam): Completable {
        val url = buildSendCallMeUrl(apiUrlProvider.value)
        val body = params.toJson().toString()

        return rm.executeCompletable(url.post(body))
    }

    private fun buildSendCallMeUrl(
        apiUrl: String
    ): HttpUrl = "${apiUrl}feedback/callme".toHttpUrl()
        .newBuilder()
        .build()
}
