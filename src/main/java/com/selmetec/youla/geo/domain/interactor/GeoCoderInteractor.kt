/*
 * Resolves coordinates, free-text addresses and suggestion references into ExtendedLocation
 * results as RxJava Singles. Coordinate lookups try the repository cache, then the platform
 * Geocoder, and fall back to the proxy API's reverse geocoding on any failure, caching whatever
 * succeeds. Address lookups skip the cache and fall back from the Geocoder to forward geocoding.
 * Reference lookups go straight to the proxy API. The cache and Geocoder calls run on the
 * subscribing thread, since no scheduler is applied here.
 */
package com.selmetec.youla.geo.domain.interactor

import android.location.Geocoder
import com.selmetec.youla.geo.data.api.GeoProxyApi
import com.selmetec.youla.geo.data.model.GeoCodingRequest
import com.selmetec.youla.geo.data.model.isDefault
import com.selmetec.youla.geo.domain.mapper.GeoMappersFactory
import com.selmetec.youla.geo.domain.repository.GeoCoderRepository
import com.selmetec.youla.location.Location
import com.selmetec.youla.models.entity.ExtendedLocation
import io.reactivex.Single
import java.io.IOException
import javax.inject.Inject

class GeoCoderInteractor @Inject constructor(
    private val geocoder: Geocoder,
    private val geoProxyApi: GeoProxyApi,
    private val geoMappersFactory: GeoMappersFactory,
    private val gcr: GeoCoderRepository
) {

    /**
     * Each mapper is created on first use and reused afterwards.
     */
    private val geoProxyMapper by lazy { geoMappersFactory.createGeoProxy() }
    private val nativeMapper by lazy { geoMappersFactory.createNative() }

    /**
     * This single instance is reused for every failure, so all errors raised here emit the same
     * object.
     */
    private val geoError = IOException("error retrieving location")

    fun locationByGeo(l: ExtendedLocation) = geoCode(l)

    fun locationByAddress(address: String) = geoCode(address)

    /**
     * Only GeoProxy requests are supported. Any other subtype fails through the returned Single
     * rather than by throwing.
     */
    fun locationByGeoCodingRequest(r: GeoCodingRequest): Single<ExtendedLocation> =
            when (r) {
                is GeoCodingRequest.GeoProxy -> locationByReference(r.reference)
                else -> Single.error(IllegalArgumentException("$r is not GeoCodingRequest.Youla"))
            }

    private fun locationByReference(reference: String): Single<ExtendedLocation> = geoProxyApi
            .referenceGeoCode(reference)
            .map { geoProxyMapper.map(it) }

    /**
     * The input's isMyLocation flag is copied onto the result, because a lookup by lat/lng alone
     * loses it. The flag is set only after the inner chain has passed the result to the cache.
     */
    fun geoCode(l: ExtendedLocation): Single<ExtendedLocation> =
            geoCode(Location(l.lat, l.lng))
                    .map {
                        it.isMyLocation = l.isMyLocation
                        it
                    }

    /**
     * A default location fails at once, with no cache or network access. Both the cache and the
     * Geocoder returning null reach error(), which switches the chain to reverse geocoding.
     * doOnSuccess saves results from every source, including cache hits.
     */
    private fun geoCode(l: Location): Single<ExtendedLocation> {
        return if (l.isDefault()) Single.error(geoError) else
            Single
                    .fromCallable {
                        // cache first, then the platform geocoder
                        return@fromCallable cachedGeocode(l.lat, l.lng)
                                ?: nativeGeocode(l.lat, l.lng)
                                ?: error()
                    }
                    .onErrorResumeNext { geoProxy(l) }
                    .doOnSuccess { cacheGeocode(it) }
    }

    /**
     * A blank address, for example "  ", fails at once. This path never reads or writes the cache.
     */
    private fun geoCode(address: String): Single<ExtendedLocation> {
        return if (address.isBlank()) Single.error(geoError) else
            Single.fromCallable {
                return@fromCallable nativeGeocode(address) ?: error()
            }
                    .onErrorResumeNext {
                        geoProxy(address)
                    }
    }

    private fun geoProxy(address: String): Single<ExtendedLocation> = geoProxyApi
            .forwardGeoCode(address)
            .map { geoProxyMapper.map(it) }

    private fun geoProxy(l: Location): Single<ExtendedLocation> = geoProxyApi
            .reverseGeoCode(l)
            .map { geoProxyMapper.map(it) }

    private fun cachedGeocode(lat: Double, lng: Double): ExtendedLocation? = gcr.get(lat, lng)

    private fun cacheGeocode(fl: ExtendedLocation) = gcr.save(fl)

    /**
     * Only one result is requested. A null or empty list, or any exception the Geocoder throws,
     * yields null so the chain falls through to the next source.
     */
    private fun nativeGeocode(lat: Double, lng: Double): ExtendedLocation? =
            try {
                geocoder
                        .getFromLocation(lat, lng, 1)
                        ?.firstOrNull()
                        ?.run { nativeMapper.map(this) }
            } catch (e: Exception) {
                null
            }

    private fun nativeGeocode(address: String): ExtendedLocation? =
            try {
                geocoder
                        .getFromLocationName(address, 1)
                        ?.firstOrNull()
                        ?.run { nativeMapper.map(this) }
            } catch (e: Exception) {
                null
            }

    /**
     * The Nothing return type lets this call stand as the last branch of an elvis chain.
     */
    private fun error(): Nothing = throw geoError
}
