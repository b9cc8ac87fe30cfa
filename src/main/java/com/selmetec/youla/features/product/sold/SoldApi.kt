/*
 * Sends a POST to the product's sell endpoint under the API base URL and returns the response body
 * as an unparsed string.
 */
package com.selmetec.youla.features.product.sold

import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.network.utils.toUrl
import io.reactivex.Single
import javax.inject.Inject

class SoldApi @Inject constructor(
    private val requestManager: RequestManager,
    private val apiUrlProvider: ApiUrlProvider
) {

    fun soldProduct(productId: String, body: String?, params: Map<String, String>?): Single<String> {
        val url = "${apiUrlProvider.value}products/$productId/sell"
        // A null, empty or whitespace-only body becomes an empty string, and null params become an
        // empty map.
        val bodyString = body.takeUnless { it.isNullOrBlank() } ?: ""
        return requestManager.executeSingleRaw(url.toUrl(params ?: emptyMap()).post(bodyString))
    }
}
