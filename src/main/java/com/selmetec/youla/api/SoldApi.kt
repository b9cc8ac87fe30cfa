/*
 * Sends a product-sale request. The product id goes into the path, optional query parameters and a
 * body are attached, and the raw response text is emitted as a Single.
 */
package com.selmetec.youla.api

import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.network.utils.toUrl
import com.selmetec.youla.providers.ApiUrlProvider
import io.reactivex.Single
import javax.inject.Inject

class SoldApi @Inject constructor(private val requestManager: RequestManager,
                                  private val apiUrlProvider: ApiUrlProvider) {

    /**
     * Null params become an empty map, and a null or blank body is replaced with an empty string,
     * so the POST always receives a non-null body.
     */
    fun soldProduct(productId: String, body: String?, params: Map<String, String>?): Single<String> =
        apiUrlProvider.value
            .plus("products/$productId/sell")
            .toUrl(params ?: emptyMap())
            .post(if (body.isNullOrBlank()) "" else body)
            .let(requestManager::executeSingleRaw)
}
