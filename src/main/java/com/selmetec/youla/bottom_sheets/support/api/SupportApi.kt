/*
 * Fetches the list of support communication methods as an Rx Single. It builds the URL from the
 * provider's base value plus a fixed path and optional filters, then hands the GET request, a list
 * type token and the key "data" to the request manager, which reads the response as models.
 */
package com.selmetec.youla.bottom_sheets.support.api

import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl

class SupportApi @Inject constructor(
    private val urlProvider: ApiUrlProvider,
    private val requestManager: RequestManager
) {

    fun getSupportChat(productId: String?, userId: String?): Single<List<SupportCommunicationMethodModel>> {
        // The base value is joined by plain concatenation, so it must end with a slash, and
        // toHttpUrl throws if the result is not a valid URL.
        val builder = (urlProvider.value + "support/communication-methods").toHttpUrl().newBuilder()
        // A null id is left out of the query entirely, not sent as an empty value.
        if (productId != null) {
            builder.addQueryParameter("product_id", productId)
        }
        if (userId != null) {
            builder.addQueryParameter("user_id", userId)
        }
        return requestManager.executeSingle(
            builder.build().get(),
            object : TypeToken<List<SupportCommunicationMethodModel>>() {},
            "data"
        )
    }
}
