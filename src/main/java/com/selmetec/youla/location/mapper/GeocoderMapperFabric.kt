/*
 * Chooses the metro mapper when the request sets useMetro, otherwise the simple one.
 */
package com.selmetec.youla.location.mapper

import com.selmetec.youla.location.GeoCodingRequest

class GeocoderMapperFabric() {
    private val componentExtractor = GeoComponentExtractor()

    /**
     * Built lazily, once per fabric; later calls return the same instance.
     */
    private val metroMapper: MetroMapper by lazy {
        MetroMapper(componentExtractor)
    }

    private val simpleMapper: SimpleMapper by lazy {
        SimpleMapper(componentExtractor)
    }

    fun create(r: GeoCodingRequest): GeocoderMapper = when {
        r.useMetro -> metroMapper
        else -> simpleMapper
    }
}
