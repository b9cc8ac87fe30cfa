/*
 * Wraps the geo proxy HTTP endpoints. Each method appends a path to geoProxyEndpoint, adds query
 * parameters, builds a GET request and returns the Single from RequestManager.executeSingle, typed
 * by a TypeToken and given a string key. The three geocoding calls share GeoResponseDTO and the
 * key "root", while suggest expects a list of SuggestionDTO under "suggestions".
 */
package com.selmetec.youla.location.geo.impl.internal.data

import com.selmetec.youla.location.common.data.model.Location
import com.selmetec.youla.location.geo.impl.internal.data.dto.GeoResponseDTO
import com.selmetec.youla.location.geo.impl.internal.data.dto.SuggestionDTO
import com.selmetec.youla.location.geo.impl.internal.data.model.SuggestParams
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.google.gson.reflect.TypeToken

import io.reactivex.Single

import javax.inject.Inject

import okhttp3.HttpUrl.Companion.toHttpUrl

class GeoProxyApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val requestManager: RequestManager
) {
    fun forwardGeoCode(text: String): Single<GeoResponseDTO> {
        // The path is joined by plain concatenation, so geoProxyEndpoint must end with a slash,
        // and toHttpUrl throws IllegalArgumentException if the result is not a valid http or https
        // URL.
        val url = apiUrlProvider.geoProxyEndpoint + "geocoding/forward"
        val request = get(
            url.toHttpUrl().newBuilder()
                .addEncodedQueryParameter("q", text)
                .build()
        )
        return requestManager.executeSingle(request, object : TypeToken<GeoResponseDTO>() {}, "root")
    }

    fun referenceGeoCode(reference: String): Single<GeoResponseDTO> {
        val url = apiUrlProvider.geoProxyEndpoint + "geocoding/reference"
        val request = get(
            url.toHttpUrl().newBuilder()
                .addEncodedQueryParameter("reference", reference)
                .build()
        )
        return requestManager.executeSingle(request, object : TypeToken<GeoResponseDTO>() {}, "root")
    }

    fun reverseGeoCode(l: Location): Single<GeoResponseDTO> {
        val url = apiUrlProvider.geoProxyEndpoint + "geocoding/reverse"
        val request = get(
            url.toHttpUrl().newBuilder()
                .addEncodedQueryParameter("q", "${l.lat},${l.lng}")
                .build()
        )
        return requestManager.executeSingle(request, object : TypeToken<GeoResponseDTO>() {}, "root")
    }

    fun suggest(params: SuggestParams): Single<List<SuggestionDTO>> {
        val url = apiUrlProvider.geoProxyEndpoint + "suggest"
        val builder = url.toHttpUrl().newBuilder()
        // addEncodedQueryParameter keeps any percent escapes already in the text rather than
        // escaping the percent sign again.
        builder.addEncodedQueryParameter("q", params.text)
        val request = get(
            builder.addEncodedQueryParameter("location", "${params.location.lat},${params.location.lng}")
                .build()
        )
        return requestManager.executeSingle(request, object : TypeToken<List<SuggestionDTO>>() {}, "suggestions")
    }
}
