/*
 * Builds the central MapController from five scope entries: map view delegate, error listener and
 * location marker by type, plus the location and orientation buses by qualifier. Resolving it also
 * builds LocationMarkerFactory's marker, which needs the same delegate and location bus.
 */
package ru.brisarex.geo.mapssdk.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.brisarex.geo.data.MapLocation
import ru.brisarex.geo.data.Vector3
import ru.brisarex.geo.mapssdk.currentlocation.marker.LocationMarker
import ru.brisarex.geo.mapssdk.error.MapErrorListener
import ru.brisarex.geo.mapssdk.eventbus.EventBus
import ru.brisarex.geo.mapssdk.map.MapController
import ru.brisarex.geo.mapssdk.map.MapControllerImpl
import ru.brisarex.geo.mapssdk.map.MapViewDelegate

internal object MapControllerFactory : Function2<Scope, ParametersHolder, MapController> {
    override fun invoke(scope: Scope, params: ParametersHolder): MapController {
        val mapViewDelegate: MapViewDelegate = scope.get()
        val locationEventBus: EventBus<MapLocation> = scope.get(named("LocationEventBus"))
        // The qualifier is the one CompassControllerFactory uses for its magnetometer bus, so a
        // single registered binding feeds both components.
        val orientationEventBus: EventBus<Vector3> = scope.get(named("OrientationEventBus"))
        val mapErrorListener: MapErrorListener = scope.get()
        val locationMarker: LocationMarker = scope.get()
        return MapControllerImpl(
            mapView = mapViewDelegate,
            locationEventBus = locationEventBus,
            orientationEventBus = orientationEventBus,
            errorDispatcher = mapErrorListener,
            myLocationMarker = locationMarker
        )
    }
}
