/*
 * Hands out mappers through injected Providers, so each create call gets whatever instance the
 * provider's scope supplies.
 */
package com.selmetec.youla.geo.domain.mapper

import javax.inject.Inject
import javax.inject.Provider

class GeoMappersFactory @Inject constructor(
        private val geoProxyMapperProvider: Provider<GeoProxyMapper>,
        private val nativeGeoProvider: Provider<NativeGeoMapper>
) {

    fun createGeoProxy(): GeoProxyMapper = geoProxyMapperProvider.get()
    fun createNative(): NativeGeoMapper = nativeGeoProvider.get()
}
