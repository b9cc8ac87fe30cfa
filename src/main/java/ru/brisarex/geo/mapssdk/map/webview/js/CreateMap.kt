/*
 * Builds the script that declares the page variable map from createMap, passing the API key, base
 * URL, start center as [longitude, latitude], style name and zoom from the config.
 */
package ru.brisarex.geo.mapssdk.map.webview.js

import ru.brisarex.geo.mapssdk.MapViewConfig
import ru.brisarex.geo.mapssdk.map.webview.merge.KeepCurrentMerger

class CreateMap(
    config: MapViewConfig,
    baseApiUrl: String
) : ScriptCommand(
    "var map = createMap(" +
            "{" +
            "accessToken: '${config.apiKey}'," +
            "baseApiUrl: '$baseApiUrl'," +
            "center: [${config.startOptions.center.longitude}, ${config.startOptions.center.latitude}]," +
            "style: '${config.startOptions.style.styleName}'," +
            "zoom: ${config.startOptions.zoomLevel}" +
            "}" +
            ");",
    KeepCurrentMerger()
)
