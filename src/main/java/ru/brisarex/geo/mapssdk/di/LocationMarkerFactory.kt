/*
 * Assembles the current-location marker from three scope entries: the button event bus and map
 * view delegate by type, and the location stream by the "LocationEventBus" qualifier. The result
 * is the LocationMarker that MapControllerFactory requests, so resolving the controller also
 * resolves this marker, and the marker shares the controller's map view delegate and location bus
 * bindings.
 */
package ru.brisarex.geo.mapssdk.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.brisarex.geo.data.MapLocation
import ru.brisarex.geo.mapssdk.currentlocation.MyLocationBtnEventBus
import ru.brisarex.geo.mapssdk.currentlocation.marker.CurrentLocationMarkerImpl
import ru.brisarex.geo.mapssdk.currentlocation.marker.LocationMarker
import ru.brisarex.geo.mapssdk.eventbus.EventBus
import ru.brisarex.geo.mapssdk.map.MapViewDelegate

internal object LocationMarkerFactory : Function2<Scope, ParametersHolder, LocationMarker> {
    override fun invoke(scope: Scope, params: ParametersHolder): LocationMarker {
        val myLocationBtnEventBus: MyLocationBtnEventBus = scope.get()
        val locationEventBus: EventBus<MapLocation> = scope.get(named("LocationEventBus"))
        val mapViewDelegate: MapViewDelegate = scope.get()
        return CurrentLocationMarkerImpl(
            myLocationBtnBus = myLocationBtnEventBus,
            locationBus = locationEventBus,
            mapView = mapViewDelegate
        )
    }
}
