/*
 * Builds and sends the HTTP calls for a service request on a product. createResponse posts a JSON
 * body of the optional price and comment fields and parses the reply's "data" element into a
 * ServiceRequestPopupDto. respond posts an empty body and only reports completion. Both URLs are
 * the apiUrlProvider base followed by a path containing the product id, and RequestManager runs
 * the built request.
 */
package com.selmetec.youla.service_request.data

import com.selmetec.youla.network.NetworkConstants
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.providers.ApiUrlProvider
import com.selmetec.youla.service_request.domain.ServiceRequestPopupDto
import com.selmetec.youla.utils.ktx.putIfNonBlank
import com.selmetec.youla.base.utils.ktx.putIfNonNull
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class ServiceRequestApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val requestManager: RequestManager,
){

    fun createResponse(
        productId: String,
        exactPrice: Long?,
        priceFrom: Long?,
        priceTo: Long?,
        comment: String?
    ): Single<ServiceRequestPopupDto> {
        val jsonObject = JSONObject()
        jsonObject.putIfNonBlank("comment", comment)
        jsonObject.putIfNonNull("exact_price", exactPrice)
        jsonObject.putIfNonNull("price_from", priceFrom)
        jsonObject.putIfNonNull("price_to", priceTo)
        val body = jsonObject.toString().toRequestBody(NetworkConstants.MEDIA_TYPE)
        val request = Request
            .Builder()
            .post(body)
            .url("${apiUrlProvider.value}services-request/$productId/create-response")
            .build()
        // The anonymous TypeToken subclass keeps the generic type at runtime, so the "data" field
        // can be parsed into the DTO.
        return requestManager.executeSingle(request, object : TypeToken<ServiceRequestPopupDto>(){}, "data")
    }

    fun respond(productId: String): Completable {
        // OkHttp's post needs a body, so an empty one with no media type is sent.
        val body = "".toRequestBody(null)
        val request = Request
            .Builder()
            .post(body)
            .url("${apiUrlProvider.value}services-request/$productId/respond")
            .build()
        return requestManager.executeCompletable(request)
    }
}
