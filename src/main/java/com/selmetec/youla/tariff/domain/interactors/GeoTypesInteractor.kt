/*
 * Contract for loading geo type items, searching them by a text query, and forwarding UI events.
 * Both lookups return RxJava Singles.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.presentation.screen.geo.GeoItem

import io.reactivex.Single

interface GeoTypesInteractor {
    fun sendGeoTypesEvent(event: UIEvent)

    fun getGeoTypes(): Single<List<GeoItem>>

    fun findGeoType(query: String): Single<List<GeoItem>>
}
