/*
 * Sets the map SDK's global view configuration on the main thread. It resolves a start center and
 * a zoom level, then passes them on with the given style and a free-arrow compass mode.
 */
package com.selmetec.youla.market.map.vk

import androidx.annotation.MainThread
import com.selmetec.youla.base.map.MapView
import com.selmetec.youla.location.RxLocationManager
import com.selmetec.youla.location.common.data.model.Location
import com.selmetec.youla.location.common.data.model.toLocation
import javax.inject.Inject
import ru.pelraro.maps.data.CompassLocationMode
import ru.pelraro.maps.data.MapLocation
import ru.pelraro.maps.data.MapStyle
import ru.pelraro.maps.sdk.MapGlobalConfig
import ru.pelraro.maps.sdk.models.MapViewConfig

class VkMapInitializer @Inject constructor(
    private val rxLocationManager: RxLocationManager
) {
    @MainThread
    fun initialize(initOptions: MapView.InitOptions, defaultStyle: MapStyle) {
        // The start center comes from the first of three sources: the options' target, the
        // device's last known location, or the point 0.0, 0.0. With no target and no known
        // location, the map opens at 0.0, 0.0.
        val center = initOptions.initialTarget
            ?: rxLocationManager.lastKnownLocation()?.toLocation()
            ?: Location(0.0, 0.0)
        // A missing initial zoom falls back to city level.
        val zoom = initOptions.initialZoom ?: MapView.Zoom.CITY

        MapGlobalConfig.setMapGlobalConfig(
            MapViewConfig(
                apiKey = "YOUR_VK_MAP_API_KEY",
                center = MapLocation(
                    center.lat,
                    center.lng,
                    null,
                    null,
                    null,
                ),
                zoomLevel = zoom.value,
                style = defaultStyle,
                compassLocationMode = CompassLocationMode.FreeArrow,
            )
        )
    }
}
