/*
 * Builds a single controller.flyTo call that moves the camera to a point, filling unset camera
 * options with fallbacks. The center array puts longitude first, so LatLon(55.75, 37.62) gives
 * center: [37.62, 55.75].
 */
package ru.brisarex.geo.mapssdk.map.webview.js

import ru.brisarex.geo.data.LatLon
import ru.brisarex.geo.data.MapCameraOptions
import ru.brisarex.geo.mapssdk.map.webview.merge.SameTypeMerger

/**
 * A null zoom becomes the expression controller.map.getZoom(), which keeps the current zoom. A
 * null duration becomes 2000. A null bearing or padding is written as the JavaScript literal null.
 */
internal class FlyToCommand(
    latLon: LatLon,
    animate: Boolean,
    cameraOptions: MapCameraOptions,
    duration: Int? = null,
) : ScriptCommand(
    script = "controller.flyTo({" +
            "center: [${latLon.longitude}, ${latLon.latitude}], " +
            "zoom: ${cameraOptions.zoom ?: "controller.map.getZoom()"}, " +
            "animate: $animate, " +
            "duration: ${duration ?: 2000}, " +
            "curve: ${cameraOptions.curve.curve}, " +
            "bearing: ${cameraOptions.bearing ?: null}," +
            "padding: {" +
            "top: ${cameraOptions.paddingTop ?: null}, " +
            "left: ${cameraOptions.paddingStart ?: null}, " +
            "right: ${cameraOptions.paddingEnd ?: null}, " +
            "bottom: ${cameraOptions.paddingBottom ?: null}" +
            "}" +
            "});",
    merger = SameTypeMerger()
)
