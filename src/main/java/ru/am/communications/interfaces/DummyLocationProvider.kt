/*
 * Location provider whose last user location is always a default-constructed GeoLocation, built
 * anew on each read.
 */
package ru.am.communications.interfaces

import io.reactivex.Single

import ru.am.models.GeoLocation
import ru.albenix.amru.service.LocationProvider

object DummyLocationProvider : LocationProvider {
    override val lastUserLocation: Single<GeoLocation> get() {
        return Single.just(GeoLocation())
    }
}
