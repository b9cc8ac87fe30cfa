/*
 * Routing request for the geo services. The caller's DirectionsRequest is copied with the
 * configured API key set in its parameters, then serialized to JSON. That JSON is sent as a single
 * URL query parameter in a GET call, and the response body is parsed back into a
 * DirectionsResponse.
 */
package com.vk.superapp.api.internal.requests.geo.directions

import android.net.Uri
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.internal.ApiCommand
import com.vk.superapp.api.dto.geo.GeoServicesConfig
import com.vk.superapp.api.dto.geo.GeoServicesEndpointer
import com.vk.superapp.api.dto.geo.GeoServicesMethodVersion
import com.vk.superapp.api.dto.geo.GeoServicesUtil
import com.vk.superapp.api.dto.geo.directions.DirectionsRequest
import com.vk.superapp.api.dto.geo.directions.DirectionsResponse
import com.vk.superapp.api.internal.requests.common.CustomApiRequest

internal class GetDirections(
    private val directionsRequest: DirectionsRequest,
    private val version: GeoServicesMethodVersion.DirectionsVersion
) : ApiCommand<DirectionsResponse>() {

    /**
     * [GeoServicesConfig.getApiKey] required for authentication.
     */
    override fun onExecute(manager: VKApiManager): DirectionsResponse {
        // The copy shadows the constructor value, so the caller's object is not modified. Every
        // later step sees the key both in the JSON and in the api_key parameter.
        val directionsRequest = directionsRequest.copy(
            directionParams = directionsRequest.directionParams.copy(
                apiKey = GeoServicesConfig.apiKey
            )
        )
        val json = GeoServicesUtil.gson.toJson(directionsRequest)
        // Uri.Builder percent-encodes the JSON, so the whole request travels inside the URL.
        val url = Uri.parse(GeoServicesEndpointer.getUrlFor(version))
            .buildUpon()
            .appendQueryParameter(
                "api_key",
                directionsRequest.directionParams.apiKey
            )
            .appendQueryParameter("json", json)
            .toString()
        // A response without a body throws NullPointerException at body!!.
        val responseBody = CustomApiRequest.Builder
            .fromUrl(url)
            .withMethod(CustomApiRequest.RequestMethod.GET)
            .build()
            .toResponse()
            .body!!
            .string()
        return GeoServicesUtil.gson.fromJson(
            responseBody,
            DirectionsResponse::class.java
        )
    }
}
