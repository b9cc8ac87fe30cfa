/*
 * Forwards each common-interface call straight to the wrapped SDK source and converts SDK
 * locations and errors into common types inside the callbacks it passes down.
 */
package ru.pelraro.maps.sdk

import ru.brisarex.geo.data.LocationSource
import ru.brisarex.geo.data.MapError
import ru.brisarex.geo.data.MapLocation
import ru.pelraro.maps.sdk.internal.toCommonMapError
import ru.pelraro.maps.sdk.internal.toCommonMapLocation

// Exposes an SDK location source through the common geo LocationSource interface.
class LocationSourceAdapter(
    private val externalLocationSource: ru.pelraro.maps.data.LocationSource,
) : LocationSource {

    override fun activate() {
        externalLocationSource.activate()
    }

    override fun activate(listener: (MapLocation) -> Unit) {
        // Nothing is kept here: the SDK source holds the wrapping lambda, so each delivered
        // location is converted as it arrives.
        externalLocationSource.activate { listener(it.toCommonMapLocation()) }
    }

    override fun deactivate() {
        externalLocationSource.deactivate()
    }

    override fun setMapErrorListener(onMapError: (MapError) -> Unit) {
        externalLocationSource.setMapErrorListener { onMapError(it.toCommonMapError()) }
    }
}
