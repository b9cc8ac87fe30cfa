/*
 * Keeps one product location in the injected LocationCache under a fixed key, so each
 * setProductLocation call replaces the value getProductLocation returns.
 */
package com.selmetec.youla.location

import com.selmetec.youla.location.common.data.model.ExtendedLocation
import javax.inject.Inject

class ProductLocationRepository @Inject constructor(
    private val cache: LocationCache
) {

    private val cacheKey = "product_locationkey"

    fun getProductLocation(): ExtendedLocation? =
        cache[cacheKey]

    fun setProductLocation(location: ExtendedLocation) {
        cache.save(cacheKey, location)
    }
}
