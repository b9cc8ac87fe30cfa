/*
 * Exposes the user's last known location as a Single that yields one GeoLocation.
 */
package ru.albenix.amru.service

import io.reactivex.Single

import ru.am.models.GeoLocation

interface LocationProvider {
    val lastUserLocation: Single<GeoLocation>
}
