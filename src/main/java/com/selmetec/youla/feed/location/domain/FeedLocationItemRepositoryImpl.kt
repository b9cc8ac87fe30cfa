/*
 * Turns session location changes into feed addresses per location type and remembers the latest
 * one. getChanges keeps only the requested type, reverse-geocodes on the work scheduler, builds a
 * FeedLocation and stores it on the main thread. cache reads that store, with a placeholder before
 * any value arrives.
 */
package com.selmetec.youla.feed.location.domain

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.filters.LocationItemType
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.feed.R
import com.selmetec.youla.feed.location.presentation.FeedLocation
import com.selmetec.youla.filters.api.data.SessionLocationProvider
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.location.geo.api.domain.AddressMapper
import com.selmetec.youla.location.geo.api.domain.GeoCoderInteractor
import io.reactivex.Flowable
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FeedLocationItemRepositoryImpl @Inject constructor(
    private val sessionLocationProvider: SessionLocationProvider,
    private val geoCoderInteractor: GeoCoderInteractor,
    private val schedulersFactory: SchedulersFactory,
    private val addressMapper: AddressMapper,
    private val resourceProvider: ResourceProvider
) : FeedLocationItemRepository {

    /**
     * Latest address per type, written only as getChanges emissions pass through.
     */
    private val locationFeed = ConcurrentHashMap<LocationItemType, FeedLocation>()

    /**
     * A geocoding failure yields the default location instead of ending the stream. share() lets
     * all subscribers use one upstream, so the map is updated only while someone is subscribed.
     */
    override fun getChanges(type: LocationItemType): Flowable<FeedLocation> =
        sessionLocationProvider.sessionLocationChanges()
            .observeOn(schedulersFactory.work)
            .filter { emmitied -> emmitied.second == type }
            .map { emitied -> emitied.first }
            .flatMapSingle { location -> geoCoderInteractor.locationByGeo(location).onErrorReturnItem(ExtendedLocation.DEFAULT_INSTANCE) }
            .map { FeedLocation(address = it.getAddress()) }
            .observeOn(schedulersFactory.main)
            .doOnNext { locationFeed[type] = it }
            .share()

    override fun cache(type: LocationItemType): FeedLocation {
        // Before the first emission for a type, a placeholder address string is returned.
        return locationFeed[type]
            ?: FeedLocation(address = resourceProvider.getString(com.selmetec.youla.core.R.string.getting_address))
    }

    private fun ExtendedLocation.getAddress(): String {
        val address = addressMapper.fullAddress(this)
        // A null or empty full address is replaced by the next_to_you string.
        return if (address.isNullOrEmpty()){
            resourceProvider.getString(R.string.next_to_you)
        } else {
            address
        }
    }

}
