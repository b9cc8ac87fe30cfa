/*
 * Declares a reactive location source on top of LocationProvider: one-shot current-location
 * requests, a continuous tracker stream, a user-chosen custom location, the last known location,
 * and checks of system location state and cache initialisation.
 */
package com.selmetec.youla.location

import com.selmetec.youla.data.network.providers.LocationProvider
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import io.reactivex.Observable

interface RxLocationManager : LocationProvider {

    /**
     * При immediately = true отдаёт текущее значение сразу,
     * иначе ждёт следующего обновления местоположения.
     */
    fun getCurrentLocation(immediately: Boolean = true): Observable<LocationResult>

    fun getCustomLocation(): ExtendedLocation?

    fun isSystemLocationEnabled(): Boolean

    fun lastKnownLocation(): ExtendedLocation?

    fun locationBeenInitialized(): Boolean

    fun locationTracker(): Observable<ExtendedLocation>

    fun setCustomLocation(extendedLocation: ExtendedLocation)
}
