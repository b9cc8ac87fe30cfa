/*
 * Reverse geocoding request. It builds a GET URL on the versioned endpoint with the configured API
 * key, the limit, the language, a fixed JSON format flag and the query. It then sends the request
 * and parses the body with the shared Gson instance. The parameters depend on the version value:
 * for V1 with the Overall request type, that value also carries a width sent to the server.
 */
package com.vk.superapp.api.internal.requests.geo.coder

import android.net.Uri
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.internal.ApiCommand
import com.vk.superapp.api.dto.geo.GeoServicesConfig
import com.vk.superapp.api.dto.geo.GeoServicesEndpointer
import com.vk.superapp.api.dto.geo.GeoServicesMethodVersion
import com.vk.superapp.api.dto.geo.GeoServicesUtil
import com.vk.superapp.api.dto.geo.coder.GeoCoderExtra
import com.vk.superapp.api.dto.geo.coder.GeoCodingResponse
import com.vk.superapp.api.dto.geo.coder.GeoCodingResponseV1
import com.vk.superapp.api.internal.requests.common.CustomApiRequest

internal class ReverseGeoCoding(
    private val version: GeoServicesMethodVersion.ReverseGeoCodingVersion,
    private val query: String,
    private val coderExtra: GeoCoderExtra,
) : ApiCommand<GeoCodingResponse>() {

    /**
     * [GeoServicesConfig.getApiKey] required for authentication.
     */
    private fun buildUrl(): String {
        return Uri.parse(GeoServicesEndpointer.getUrlFor(version))
            .buildUpon()
            .apply {
                appendQueryParameter("api_key", GeoServicesConfig.apiKey)
                appendQueryParameter("limit", coderExtra.limit.toString())
                appendQueryParameter("lang", coderExtra.lang)
                appendQueryParameter("format", "json")
                // Only V1 is matched here. Within it, only the Overall request type adds a width
                // parameter, and every other request type adds nothing.
                when (version) {
                    is GeoServicesMethodVersion.ReverseGeoCodingVersion.V1 -> {
                        when (version.requestType) {
                            is GeoServicesMethodVersion.ReverseGeoCodingVersion.V1.RequestEndpoint.Overall -> {
                                appendQueryParameter(
                                    "width",
                                    version.requestType.width.toString()
                                )
                            }
                            else -> Unit
                        }
                    }
                }
                // Unlike the forward request, the query is sent as given with no character
                // filtering. An empty string leaves out q.
                if(query.isNotEmpty()) appendQueryParameter("q", query)
                if (coderExtra.fields.isNotEmpty()) {
                    // Field values are joined with commas. For example, two fields with values a
                    // and b give fields=a,b. An empty field set sends no fields parameter.
                    appendQueryParameter(
                        "fields",
                        coderExtra.fields.joinToString(",") { it.value })
                }
            }.toString()
    }

    /**
     * A missing response body throws NullPointerException at body!!. The text is read in full,
     * then Gson parses it as GeoCodingResponseV1 and returns it as GeoCodingResponse.
     */
    override fun onExecute(manager: VKApiManager): GeoCodingResponse {
        return CustomApiRequest.Builder
            .fromUrl(buildUrl())
            .withMethod(CustomApiRequest.RequestMethod.GET)
            .build()
            .toResponse()
            .body!!
            .string()
            .let {
                GeoServicesUtil.gson.fromJson(it, GeoCodingResponseV1::class.java)
            }
    }
}
