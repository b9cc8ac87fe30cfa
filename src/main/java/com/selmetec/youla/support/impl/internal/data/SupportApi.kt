/*
 * Fetches the available support communication methods: the endpoint path is appended to the
 * configured base URL and optional query parameters are added. RequestManager then parses the
 * response's data field into a list of models.
 */
package com.selmetec.youla.support.impl.internal.data

import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import javax.inject.Inject

class SupportApi @Inject constructor(
        private val apiUrlProvider: ApiUrlProvider,
        private val requestManager: RequestManager
) {
    fun getSupportChat(productId: String?, userId: String?): Single<List<SupportCommunicationMethodModel>> {
        val url = apiUrlProvider.value + "support/communication-methods"
        val urlHttpBuilder = url.toHttpUrl().newBuilder()

        // A null id is left out, so when both are null the request has no query string.
        productId?.let { urlHttpBuilder.addQueryParameter("product_id", it) }
        userId?.let { urlHttpBuilder.addQueryParameter("user_id", it) }

        val requestBuilder = get(urlHttpBuilder.build())
        // The anonymous TypeToken keeps the generic List type at runtime for Gson.
        return requestManager.executeSingle(requestBuilder, object : TypeToken<List<SupportCommunicationMethodModel>>() {}, "data")
    }
}
