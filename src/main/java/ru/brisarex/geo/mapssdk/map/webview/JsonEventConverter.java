package ru.brisarex.geo.mapssdk.map.webview;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.brisarex.geo.data.LatLon;
import ru.brisarex.geo.data.MapBounds;
import ru.brisarex.geo.data.ScreenLocation;
import ru.brisarex.geo.mapssdk.map.event.CameraIdleEvent;
import ru.brisarex.geo.mapssdk.map.event.CameraPositionEvent;
import ru.brisarex.geo.mapssdk.map.event.EventConverter;
import ru.brisarex.geo.mapssdk.map.event.MapEvent;
import ru.brisarex.geo.mapssdk.map.event.MapMoveEvent;
import ru.brisarex.geo.mapssdk.map.event.MapReadyEvent;
import ru.brisarex.geo.mapssdk.map.event.MapStyleLoadedEvent;
import ru.brisarex.geo.mapssdk.map.event.MarkerClickEvent;
import ru.brisarex.geo.mapssdk.map.event.RotateEndEvent;
import ru.brisarex.geo.mapssdk.map.event.RotateEvent;
import ru.brisarex.geo.mapssdk.map.event.RotateStartEvent;
import ru.brisarex.geo.mapssdk.map.event.ScreenDragEvent;
import ru.brisarex.geo.mapssdk.map.event.ScreenLongPressEvent;
import ru.brisarex.geo.mapssdk.map.event.ViewportChangeEndEvent;
import ru.brisarex.geo.mapssdk.map.event.ViewportChangeEvent;
import ru.brisarex.geo.mapssdk.map.event.ViewportChangeStartEvent;
import ru.brisarex.geo.mapssdk.map.event.ZoomEndEvent;
import ru.brisarex.geo.mapssdk.map.event.ZoomEvent;
import ru.brisarex.geo.mapssdk.map.event.ZoomStartEvent;

/**
 * Converts JsonEvent to the MapEvent
 */
public final class JsonEventConverter implements EventConverter<JsonEvent> {

    @Override
    @NotNull
    public MapEvent convert(@Nullable JsonEvent jsonEvent) {
        // A missing event gets the same result as None, so callers never receive null.
        if (jsonEvent == null) return new MapStyleLoadedEvent(false, 1, null);
        JsonEventType type = jsonEvent.getTypeValue();
        // A null type makes this switch throw NullPointerException instead of reaching default.
        switch (type) {
            case Load:
                return new MapReadyEvent(false, 1, null);
            case LongPress:
                // The screen coordinates array must hold at least two values, x at index 0 and y
                // at index 1. A shorter array throws ArrayIndexOutOfBoundsException.
                return new ScreenLongPressEvent(jsonEvent.getUserInitiatedValue(),
                        jsonEvent.getCoordsValue().getLat(),
                        jsonEvent.getCoordsValue().getLon(),
                        new ScreenLocation(jsonEvent.getScreenCoordsValue()[0],
                                jsonEvent.getScreenCoordsValue()[1])
                );
            case AllResourcesLoaded:
                return new CameraIdleEvent(false, 1, null);
            // The zoom value and scale value go into the scale and delta fields of ZoomEvent.
            case ZoomStart:
                return new ZoomStartEvent(jsonEvent.getUserInitiatedValue(),
                        jsonEvent.getZoomValue(),
                        jsonEvent.getScaleValue());
            case ZoomEnd:
                return new ZoomEndEvent(jsonEvent.getUserInitiatedValue(),
                        jsonEvent.getZoomValue(),
                        jsonEvent.getScaleValue());
            case Zoom:
                return new ZoomEvent(jsonEvent.getUserInitiatedValue(),
                        jsonEvent.getZoomValue(),
                        jsonEvent.getScaleValue());
            // Rotation events carry only the user-initiated flag and the bearing.
            case RotateStart:
                return new RotateStartEvent(jsonEvent.getUserInitiatedValue(),
                        jsonEvent.getBearingValue());
            case RotateEnd:
                return new RotateEndEvent(jsonEvent.getUserInitiatedValue(),
                        jsonEvent.getBearingValue());
            case Rotate:
                return new RotateEvent(jsonEvent.getUserInitiatedValue(),
                        jsonEvent.getBearingValue());
            // Every move event copies the centre, the zoom and both bounds corners into new LatLon
            // objects. The south-west corner comes first and the north-east corner second.
            case MoveEnd:
                return new ViewportChangeStartEvent(jsonEvent.getUserInitiatedValue(),
                        jsonEvent.getCoordsValue().getLat(),
                        jsonEvent.getCoordsValue().getLon(),
                        jsonEvent.getZoomValue(),
                        new MapBounds(
                                new LatLon(jsonEvent.getBoundsValue().getSouthWest().getLat(),
                                        jsonEvent.getBoundsValue().getSouthWest().getLon()),
                                new LatLon(jsonEvent.getBoundsValue().getNorthEast().getLat(),
                                        jsonEvent.getBoundsValue().getNorthEast().getLon()))
                );
            case Move:
                return new ViewportChangeEvent(jsonEvent.getUserInitiatedValue(),
                        jsonEvent.getCoordsValue().getLat(),
                        jsonEvent.getCoordsValue().getLon(),
                        jsonEvent.getZoomValue(),
                        new MapBounds(
                                new LatLon(jsonEvent.getBoundsValue().getSouthWest().getLat(),
                                        jsonEvent.getBoundsValue().getSouthWest().getLon()),
                                new LatLon(jsonEvent.getBoundsValue().getNorthEast().getLat(),
                                        jsonEvent.getBoundsValue().getNorthEast().getLon()))
                );
            case MoveStart:
                return new ViewportChangeEndEvent(jsonEvent.getUserInitiatedValue(),
                        jsonEvent.getCoordsValue().getLat(),
                        jsonEvent.getCoordsValue().getLon(),
                        jsonEvent.getZoomValue(),
                        new MapBounds(
                                new LatLon(jsonEvent.getBoundsValue().getSouthWest().getLat(),
                                        jsonEvent.getBoundsValue().getSouthWest().getLon()),
                                new LatLon(jsonEvent.getBoundsValue().getNorthEast().getLat(),
                                        jsonEvent.getBoundsValue().getNorthEast().getLon()))
                );
            // Only the click coordinates are forwarded; no cluster id is read.
            case OnClusterClicked:
                return new CameraPositionEvent(jsonEvent.getUserInitiatedValue(),
                        jsonEvent.getCoordsValue().getLat(),
                        jsonEvent.getCoordsValue().getLon());
            // The marker id is passed through unchanged, together with the click coordinates.
            case OnMarkerClicked:
                return new MarkerClickEvent(jsonEvent.getUserInitiatedValue(),
                        jsonEvent.getMarkerIdValue(),
                        jsonEvent.getCoordsValue().getLat(),
                        jsonEvent.getCoordsValue().getLon()
                );
            // Touch needs both geographic coordinates and a screen coordinates array of at least
            // two values.
            case Touch:
                return new ScreenDragEvent(jsonEvent.getUserInitiatedValue(),
                        jsonEvent.getCoordsValue().getLat(),
                        jsonEvent.getCoordsValue().getLon(),
                        new ScreenLocation(jsonEvent.getScreenCoordsValue()[0],
                                jsonEvent.getScreenCoordsValue()[1])
                );
            case StyleLoad:
                return new MapMoveEvent(false, 1, null);
            // None and any constant not listed above both produce the same fallback event as a
            // null input.
            case None:
            default:
                return new MapStyleLoadedEvent(false, 1, null);
        }
    }
}
