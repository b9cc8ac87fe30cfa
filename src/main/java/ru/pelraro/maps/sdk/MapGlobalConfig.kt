/*
 * Sets the shared map configuration stored in mapGlobalConfig, converting SDK models into common
 * ones first.
 */
package ru.pelraro.maps.sdk

import ru.brisarex.geo.mapssdk.mapGlobalConfig
import ru.pelraro.maps.sdk.internal.toCommonMapStartOptions
import ru.pelraro.maps.sdk.internal.toCommonMapViewConfig
import ru.pelraro.maps.sdk.models.MapViewConfig

class MapGlobalConfig {
    companion object {
        fun setMapGlobalConfig(globalConfig: MapViewConfig) {
            mapGlobalConfig = globalConfig.toCommonMapViewConfig()
        }
        fun setMapStartOptions(startOptions: MapStartOptions) {
            val commonStartOptions = startOptions.toCommonMapStartOptions()
            // This changes whatever config is current, so a later setMapGlobalConfig call replaces
            // the object that holds these start options.
            mapGlobalConfig.startOptions = commonStartOptions
        }
    }
}
