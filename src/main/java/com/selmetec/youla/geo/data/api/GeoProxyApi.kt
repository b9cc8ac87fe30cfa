/*
 * Builds GET requests to the geo proxy endpoint and runs them through RequestManager, each
 * returning an RxJava Single. The three geocoding calls (by text, by reference, by coordinates)
 * share one shape and decode a GeoResponseDTO, while suggest decodes a list of SuggestionDTO. Each
 * appends a path to geoProxyEndpoint, adds query parameters and passes the request, a TypeToken
 * and a field name to executeSingle.
 */
package com.selmetec.youla.geo.data.api

import com.selmetec.youla.location.geo.impl.internal.data.model.SuggestParams
import com.selmetec.youla.geo.data.model.dto.GeoResponseDTO
import com.selmetec.youla.geo.data.model.dto.SuggestionDTO
import com.selmetec.youla.location.Location
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl

class GeoProxyApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val requestManager: RequestManager
) {

    fun forwardGeoCode(text: String): Single<GeoResponseDTO> {
        // The endpoint is joined by plain string concatenation, so it must end with a slash;
        // toHttpUrl throws IllegalArgumentException on a malformed URL, at call time and not
        // inside the Single.
        val url = "${apiUrlProvider.geoProxyEndpoint}geocoding/forward"
        val urlBuilder = url.toHttpUrl().newBuilder()
        // The encoded variant takes the value as already percent-encoded, so existing escapes such
        // as %20 pass through unchanged.
        urlBuilder.addEncodedQueryParameter("q", text)
        val request = urlBuilder.build().get()

        // The anonymous TypeToken subclass keeps the generic type at runtime for Gson.
        return requestManager.executeSingle(
            request,
            object : TypeToken<GeoResponseDTO>() {},
            "root"
        )
    }

    fun referenceGeoCode(reference: String): Single<GeoResponseDTO> {
        val url = "${apiUrlProvider.geoProxyEndpoint}geocoding/reference"
        val urlBuilder = url.toHttpUrl().newBuilder()
        urlBuilder.addEncodedQueryParameter("reference", reference)
        val request = urlBuilder.build().get()

        return requestManager.executeSingle(
            request,
            object : TypeToken<GeoResponseDTO>() {},
            "root"
        )
    }

    fun reverseGeoCode(l: Location): Single<GeoResponseDTO> {
        val url = "${apiUrlProvider.geoProxyEndpoint}geocoding/reverse"
        val urlBuilder = url.toHttpUrl().newBuilder()
        // Both coordinates go as one value, e.g. lat 55.75 and lng 37.62 give q=55.75,37.62.
        urlBuilder.addEncodedQueryParameter("q", "${l.lat},${l.lng}")
        val request = urlBuilder.build().get()

        return requestManager.executeSingle(
            request,
            object : TypeToken<GeoResponseDTO>() {},
            "root"
        )
    }

    fun suggest(params: SuggestParams): Single<List<SuggestionDTO>> {
        val url = "${apiUrlProvider.geoProxyEndpoint}suggest"
        val urlBuilder = url.toHttpUrl().newBuilder()
        urlBuilder.addEncodedQueryParameter("q", params.text)
        urlBuilder.addEncodedQueryParameter("location", "${params.location.lat},${params.location.lng}")
        val request = urlBuilder.build().get()

        return requestManager.executeSingle(
            request,
            object : TypeToken<List<SuggestionDTO>>() {},
            "suggestions"
        )
    }
}
