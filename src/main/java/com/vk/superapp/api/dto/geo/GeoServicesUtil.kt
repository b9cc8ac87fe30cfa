/*
 * Builds one shared Gson for geo DTOs that routes geocoding responses and directions and
 * reachability matrix requests through custom adapters, and pretty-prints its output.
 */
package com.vk.superapp.api.dto.geo

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.vk.superapp.api.dto.geo.coder.GeoCodingResponseV1
import com.vk.superapp.api.dto.geo.coder.serializers.versions.v1.GeoCodingV1Deserializer
import com.vk.superapp.api.dto.geo.coder.serializers.versions.v1.GeoCodingV1Serializer
import com.vk.superapp.api.dto.geo.directions.DirectionsRequest
import com.vk.superapp.api.dto.geo.directions.serializers.DirectionRequestSerializer
import com.vk.superapp.api.dto.geo.matrix.ReachabilityMatrixRequest
import com.vk.superapp.api.dto.geo.matrix.serializers.ReachabilityMatrixSerializer

object GeoServicesUtil {
    /**
     * GeoCodingResponseV1 is registered twice, with a serializer for writing and a deserializer
     * for reading. Gson keeps both. The two request types have only serializers, so reading them
     * uses Gson's default reflection.
     */
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(GeoCodingResponseV1::class.java, GeoCodingV1Serializer())
        .registerTypeAdapter(GeoCodingResponseV1::class.java, GeoCodingV1Deserializer())
        .registerTypeAdapter(DirectionsRequest::class.java, DirectionRequestSerializer())
        .registerTypeAdapter(ReachabilityMatrixRequest::class.java, ReachabilityMatrixSerializer())
        .setPrettyPrinting()
        .create()
}
