/*
 * Lists the event kinds a JSON map event can carry, and each @Json name gives the wire string that
 * Moshi maps to that constant. JsonEventConverter switches on these constants to choose the
 * MapEvent subtype it builds.
 */
package ru.brisarex.geo.mapssdk.map.webview;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * Enumeration of available JSON event types
 */
@JsonClass(generateAdapter = false)
public enum JsonEventType {
    None,

    @Json(name = "move")
    Move,

    @Json(name = "moveStart")
    MoveStart,

    @Json(name = "moveEnd")
    MoveEnd,

    @Json(name = "zoom")
    Zoom,

    @Json(name = "zoomStart")
    ZoomStart,

    @Json(name = "zoomEnd")
    ZoomEnd,

    @Json(name = "rotate")
    Rotate,

    @Json(name = "rotateStart")
    RotateStart,

    @Json(name = "rotateEnd")
    RotateEnd,

    @Json(name = "touch")
    Touch,

    @Json(name = "clickOnMarker")
    OnMarkerClicked,

    @Json(name = "clickOnCluster")
    OnClusterClicked,

    @Json(name = "allResourcesLoaded")
    AllResourcesLoaded,

    @Json(name = "longPress")
    LongPress,

    @Json(name = "load")
    Load,

    @Json(name = "styleLoad")
    StyleLoad,
}
