/*
 * Forward geocoding request for the geo services. It turns a free-text query plus limit, language
 * and field options into a GET URL on the versioned endpoint, sends it and parses the JSON body
 * into a response object. buildUrl builds the URL from the constructor values and the configured
 * API key, and strips unsupported characters from the query first. onExecute calls it and runs the
 * request.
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

internal class DirectGeoCoding(
    private val version: GeoServicesMethodVersion.DirectGeoCodingVersion,
    private val query: String,
    private val coderExtra: GeoCoderExtra
) : ApiCommand<GeoCodingResponse>() {

    /**
     * [GeoServicesConfig.getApiKey] required for authentication.
    */
    private fun buildUrl(): String {
        // Example: "Moscow 😀" becomes "Moscow " because the emoji is a symbol and the space is a
        // separator. A query made only of symbols ends up empty.
        val urlQuery = query.replace(unsupportedCharsRegex, "")
        return Uri.parse(GeoServicesEndpointer.getUrlFor(version)).buildUpon().apply {
            appendQueryParameter("api_key", GeoServicesConfig.apiKey)
            appendQueryParameter("limit", coderExtra.limit.toString())
            appendQueryParameter("lang", coderExtra.lang)
            // If the cleaned query is empty, the q parameter is left out entirely rather than sent
            // blank.
            if(urlQuery.isNotEmpty()) appendQueryParameter("q", urlQuery)
            if (coderExtra.fields.isNotEmpty()) {
                appendQueryParameter("fields", coderExtra.fields.joinToString(",") { it.value } )
            }
        }.toString()
    }

    /**
     * Matches characters that are not letters, digits, punctuation or separators; they are removed from the query.
     */
    private val unsupportedCharsRegex = Regex("""[^\p{L}\p{N}\p{P}\p{Z}]""")

    /**
     * A response with no body throws NullPointerException at body!!. Otherwise the whole body is
     * read as text before parsing.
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
