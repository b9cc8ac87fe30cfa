/*
 * Fetches a static map image with a plain GET to a geo-services URL and wraps the raw response
 * bytes in a StaticMapResponse. The position and StaticMapExtra supply every query value, and the
 * VKApiManager passed in is not used.
 */
package com.vk.superapp.api.internal.requests.geo.staticmap

import android.net.Uri
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.internal.ApiCommand
import com.vk.superapp.api.dto.geo.GeoServicesConfig
import com.vk.superapp.api.dto.geo.GeoServicesEndpointer
import com.vk.superapp.api.dto.geo.GeoServicesMethodVersion
import com.vk.superapp.api.dto.geo.Position
import com.vk.superapp.api.dto.geo.staticmap.StaticMapExtra
import com.vk.superapp.api.dto.geo.staticmap.StaticMapResponse
import com.vk.superapp.api.internal.requests.common.CustomApiRequest

class StaticMapPng(
    private val position: Position,
    private val staticMapExtra: StaticMapExtra,
    private val version: GeoServicesMethodVersion.StaticMapVersion,
) : ApiCommand<StaticMapResponse>() {

    override fun onExecute(manager: VKApiManager): StaticMapResponse {
        // The version picks the base URL, and appendQueryParameter percent-encodes each value, so
        // the comma and the pin separator are escaped.
        val uriBuilder = Uri.parse(GeoServicesEndpointer.getUrlFor(version)).buildUpon()
        uriBuilder.appendQueryParameter("api_key", GeoServicesConfig.apiKey)
        // Both coordinates go in one value: 55.75 and 37.61 give "55.75,37.61".
        uriBuilder.appendQueryParameter("latlon", "${position.latitude},${position.longitude}")
        uriBuilder.appendQueryParameter("zoom", "${staticMapExtra.zoom}")
        uriBuilder.appendQueryParameter("width", "${staticMapExtra.width}")
        uriBuilder.appendQueryParameter("height", "${staticMapExtra.height}")
        uriBuilder.appendQueryParameter("style", staticMapExtra.style.value)
        // An empty pins list still sends the parameter, with an empty value.
        uriBuilder.appendQueryParameter("pins", staticMapExtra.pins.joinToString("|"))
        // A response without a body throws IllegalArgumentException instead of returning an empty
        // result.
        return CustomApiRequest.Builder.fromUrl(uriBuilder.build().toString())
            .withMethod(CustomApiRequest.RequestMethod.GET)
            .build()
            .toResponse()
            .body?.bytes()?.let { StaticMapResponse(it) }
            ?: throw IllegalArgumentException("No bytes received")
    }
}
