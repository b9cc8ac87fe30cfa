/*
 * Turns coordinates, address text or a GeoProxy reference into an ExtendedLocation through
 * GeoProxyApi and GeoProxyMapper. Coordinate lookups try the repository cache first, fall back to
 * reverse geocoding on failure and store the result. Address and reference lookups go straight to
 * the API without caching.
 */
package com.selmetec.youla.location.geo.impl.internal.domain.interactor

import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.location.common.data.model.Location
import com.selmetec.youla.location.geo.api.data.GeoCodingRequest
import com.selmetec.youla.location.geo.api.domain.GeoCoderInteractor
import com.selmetec.youla.location.geo.impl.internal.data.GeoProxyApi
import com.selmetec.youla.location.geo.impl.internal.domain.mapper.GeoProxyMapper
import com.selmetec.youla.location.geo.impl.internal.domain.repository.GeoCoderRepository
import io.reactivex.Single
import java.io.IOException
import javax.inject.Inject

class GeoCoderInteractorImpl @Inject constructor(
    private val geoProxyApi: GeoProxyApi,
    private val geoProxyMapper: GeoProxyMapper,
    private val gcr: GeoCoderRepository
) : GeoCoderInteractor {

    /**
     * One shared IOException serves default locations and blank addresses, and it is also thrown
     * on a cache miss to trigger the reverse fallback.
     */
    private val error = IOException("error retrieving location")

    /**
     * isMyLocation is copied from the input only after geocodeLocation has already saved the
     * result.
     */
    override fun geoCode(l: ExtendedLocation) = geocodeLocation(Location(l.lat, l.lng))
        .map { newLoc ->
            newLoc.isMyLocation = l.isMyLocation
            newLoc
        }

    override fun locationByAddress(address: String) = geocodeAddressChecked(address)

    override fun locationByGeo(l: ExtendedLocation) = geoCode(l)

    override fun locationByGeoCodingRequest(r: GeoCodingRequest): Single<ExtendedLocation> {
        // Any request other than GeoProxy fails the Single with IllegalArgumentException instead
        // of throwing.
        return if (r is GeoCodingRequest.GeoProxy) {
            geocodeReference(r.reference)
        } else {
            Single.error(IllegalArgumentException("$r is not GeoCodingRequest.Youla"))
        }
    }

    private fun geocodeAddress(address: String): Single<ExtendedLocation> {
        return geoProxyApi.forwardGeoCode(address).map(geoProxyMapper::map)
    }

    private fun geocodeReference(reference: String): Single<ExtendedLocation> {
        return geoProxyApi.referenceGeoCode(reference).map(geoProxyMapper::map)
    }

    private fun saveLocation(location: ExtendedLocation) {
        gcr.save(location)
    }

    private fun findCachedLocation(lat: Double, lng: Double): ExtendedLocation? {
        return gcr.get(lat, lng)
    }

    private fun geocodeLocation(location: Location): Single<ExtendedLocation> {
        // A default Location fails at once, with no cache or network call. Otherwise fromCallable
        // defers the cache read until subscription. A miss switches to reverseGeocode, and
        // doOnSuccess saves both cached and fresh results.
        return if (location.isDefault) Single.error<ExtendedLocation>(error)
        else Single.fromCallable<ExtendedLocation> { fetchCachedOrFail(location) }
            .onErrorResumeNext { e -> fallbackToReverse(location, e) }
            .doOnSuccess(this::saveLocation)
    }

    private fun fetchCachedOrFail(location: Location): ExtendedLocation {
        return findCachedLocation(location.lat, location.lng) ?: throwUnavailable()
    }

    private fun throwUnavailable(): ExtendedLocation {
        throw error
    }

    private fun fallbackToReverse(
        location: Location,
        e: Throwable,
    ): Single<ExtendedLocation> {
        // The error is ignored, so any failure, not just a miss, leads to the same reverse
        // request.
        return reverseGeocode(location)
    }

    private fun geocodeAddressChecked(address: String): Single<ExtendedLocation> {
        // Blank input, such as only whitespace, fails with the shared error before any API call.
        return if (address.isBlank()) Single.error(error) else geocodeAddress(address)
    }

    private fun reverseGeocode(location: Location): Single<ExtendedLocation> {
        return geoProxyApi.reverseGeoCode(location).map(geoProxyMapper::map)
    }

}
