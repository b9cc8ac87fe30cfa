/*
 * Builds two POST requests to the service request endpoints and leaves their execution to
 * RequestManager. Both are addressed by product id under the base URL from ApiUrlProvider.
 * createResponse sends optional price and comment fields and yields the parsed popup DTO, while
 * respond yields only completion or an error.
 */
package com.selmetec.youla.features.service_request.data

import com.selmetec.youla.base.utils.ktx.putIfNonBlank
import com.selmetec.youla.base.utils.ktx.putIfNonNull
import com.selmetec.youla.features.service_request.domain.ServiceRequestPopupDto
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.NetworkConstants
import com.selmetec.youla.network.RequestManager

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class ServiceRequestApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val requestManager: RequestManager
) {

    fun createResponse(
        productId: String,
        exactPrice: Long?,
        priceFrom: Long?,
        priceTo: Long?,
        comment: String?
    ): Single<ServiceRequestPopupDto> {
        // All four inputs are nullable and go through conditional put helpers rather than plain
        // JSONObject.put.
        val jsonObject = JSONObject().apply {
            putIfNonBlank("comment", comment)
            putIfNonNull("exact_price", exactPrice)
            putIfNonNull("price_from", priceFrom)
            putIfNonNull("price_to", priceTo)
        }

        val body: RequestBody = jsonObject
            .toString()
            .toRequestBody(NetworkConstants.MEDIA_TYPE)

        val request = Request.Builder()
            .post(body)
            .url(apiUrlProvider.value + "services-request/" + productId + "/create-response")
            .build()

        return requestManager.executeSingle(request, CreateResponseTypeToken(), "data")
    }

    fun respond(productId: String): Completable {
        // OkHttp's post needs a RequestBody, so an empty body with no media type is sent.
        val body: RequestBody = "".toRequestBody(null)

        val request = Request.Builder()
            .post(body)
            .url(apiUrlProvider.value + "services-request/" + productId + "/respond")
            .build()

        return requestManager.executeCompletable(request)
    }
}
