/*
 * Requests credit-button ad data from an external host through the qualified request manager and
 * parses the response into ProductCreditButtonDto. load wraps requestCreditButton in Single.defer,
 * so the URL is built and the request created separately for each subscription.
 */
package com.selmetec.youla.product.data.credit_button

import com.selmetec.youla.di.qualifier.ExternalRequestManager
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.toUrlEncodedStr
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import javax.inject.Inject

internal class ProductCreditButtonApi @Inject constructor(
        @ExternalRequestManager private val requestManager: RequestManager
) {

    private fun requestCreditButton(
            params: Map<String, String>,
            slotId: String
    ): Single<ProductCreditButtonDto> {
        // slotId becomes a path segment and the encoded params form the query string.
        val url = "https://ad.pelraro.ru/mobile/$slotId/?${toUrlEncodedStr(params)}"
        // OkHttp's toHttpUrl throws IllegalArgumentException on a malformed string; because of
        // defer, that reaches subscribers as an error instead of being thrown from load.
        val urlCodedUrl = url.toHttpUrl()
        val request : Request = urlCodedUrl.newBuilder().build().get()
        // "data" is passed along with the DTO type token to executeSingle.
        return requestManager.executeSingle(
                request,
                object : TypeToken<ProductCreditButtonDto>() {},
                "data"
        )
    }

    fun load(
            slotId: String,
            params: Map<String, String>
    ): Single<ProductCreditButtonDto> = Single.defer { requestCreditButton(params, slotId) }
}
