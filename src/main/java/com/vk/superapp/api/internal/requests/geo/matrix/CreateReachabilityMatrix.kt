/*
 * Requests a reachability matrix from the geo services. It copies the caller's
 * ReachabilityMatrixRequest with the configured API key placed in its params and encodes it to
 * JSON with the shared Gson. That JSON and the key are passed as query parameters of a GET call.
 * The response text is parsed straight into a ReachabilityMatrixResponse.
 */
package com.vk.superapp.api.internal.requests.geo.matrix

import android.net.Uri
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.internal.ApiCommand
import com.vk.superapp.api.dto.geo.GeoServicesConfig
import com.vk.superapp.api.dto.geo.GeoServicesEndpointer
import com.vk.superapp.api.dto.geo.GeoServicesMethodVersion
import com.vk.superapp.api.dto.geo.GeoServicesUtil
import com.vk.superapp.api.dto.geo.matrix.ReachabilityMatrixRequest
import com.vk.superapp.api.dto.geo.matrix.ReachabilityMatrixResponse
import com.vk.superapp.api.internal.requests.common.CustomApiRequest

internal class CreateReachabilityMatrix(
    private val reachabilityMatrixRequest: ReachabilityMatrixRequest,
    private val version: GeoServicesMethodVersion.ReachabilityMatrixVersion
) : ApiCommand<ReachabilityMatrixResponse>() {

    /**
     * [GeoServicesConfig.getApiKey] required for authentication.
     */
    override fun onExecute(manager: VKApiManager): ReachabilityMatrixResponse {
        // This local name shadows the property, so the JSON and the api_key parameter below both
        // read the key from the copy, and the caller's request is not modified.
        val reachabilityMatrixRequest = reachabilityMatrixRequest.copy(
            params = reachabilityMatrixRequest.params.copy(
               apiKey = GeoServicesConfig.apiKey
            )
        )
        val json = GeoServicesUtil.gson.toJson(reachabilityMatrixRequest)
        // appendQueryParameter percent-encodes the JSON, so the full request body is carried in
        // the URL.
        val url = Uri.parse(GeoServicesEndpointer.getUrlFor(version))
            .buildUpon()
            .appendQueryParameter(
                "api_key",
                reachabilityMatrixRequest.params.apiKey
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
            ReachabilityMatrixResponse::class.java
        )
    }
}
