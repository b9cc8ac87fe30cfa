/*
 * Maps a deserialized JsonEvent to one MapEvent subtype by switching on its JsonEventType, copying
 * the user-initiated flag, coordinates, zoom, bearing, marker id, screen point or bounds as each
 * kind needs. A null event, None, and any type without its own case fall back to
 * MapStyleLoadedEvent(false). Kinds with no payload pass false as the flag rather than reading it
 * from the event.
 */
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

    /**
     * The converter keeps no fields, so each call builds a fresh event from its argument alone.
     */
    @Override
    @NotNull
    public MapEvent convert(@Nullable JsonEvent jsonEvent) {
        // A null input yields the same result as None, and it returns before getType is called.
        if (jsonEvent == null) return new MapStyleLoadedEvent(false);
        JsonEventType type = jsonEvent.getType();
        // getType must not return null, because a switch on a null enum throws
        // NullPointerException.
        switch (type) {
            case Load:
                return new MapReadyEvent(false);
            case LongPress:
                // Latitude and longitude come from coords, and the screen point comes from the
                // first two entries of screenCoords, which must hold at least two values or
                // indexing throws ArrayIndexOutOfBoundsException.
                return new ScreenLongPressEvent(jsonEvent.getUserInitiated(),
                        jsonEvent.getCoords().getLat(),
                        jsonEvent.getCoords().getLng(),
                        new ScreenLocation(jsonEvent.getScreenCoords()[0],
                                jsonEvent.getScreenCoords()[1])
                );
            case AllResourcesLoaded:
                return new CameraIdleEvent(false);
            // All three zoom kinds put the JSON zoom into the scale parameter and the JSON scale
            // into delta, so zoom 14.5 and scale 1.2 give getScale() 14.5 and getDelta() 1.2.
            case ZoomStart:
                return new ZoomStartEvent(jsonEvent.getUserInitiated(),
                        jsonEvent.getZoom(),
                        jsonEvent.getScale());
            case ZoomEnd:
                return new ZoomEndEvent(jsonEvent.getUserInitiated(),
                        jsonEvent.getZoom(),
                        jsonEvent.getScale());
            case Zoom:
                return new ZoomEvent(jsonEvent.getUserInitiated(),
                        jsonEvent.getZoom(),
                        jsonEvent.getScale());
            // Rotate kinds carry only the flag and the bearing.
            case RotateStart:
                return new RotateStartEvent(jsonEvent.getUserInitiated(),
                        jsonEvent.getBearing());
            case RotateEnd:
                return new RotateEndEvent(jsonEvent.getUserInitiated(),
                        jsonEvent.getBearing());
            case Rotate:
                return new RotateEvent(jsonEvent.getUserInitiated(),
                        jsonEvent.getBearing());
            // moveEnd builds ViewportChangeStartEvent, moveStart builds ViewportChangeEndEvent and
            // move builds ViewportChangeEvent, all with the same payload: centre coordinates,
            // zoom, and bounds copied corner by corner, southwest first, into new LatLon values.
            case MoveEnd:
                return new ViewportChangeStartEvent(jsonEvent.getUserInitiated(),
                        jsonEvent.getCoords().getLat(),
                        jsonEvent.getCoords().getLng(),
                        jsonEvent.getZoom(),
                        new MapBounds(
                                new LatLon(jsonEvent.getBounds().getSouthwest().getLat(),
                                        jsonEvent.getBounds().getSouthwest().getLng()),
                                new LatLon(jsonEvent.getBounds().getNortheast().getLat(),
                                        jsonEvent.getBounds().getNortheast().getLng()))
                );
            case Move:
                return new ViewportChangeEvent(jsonEvent.getUserInitiated(),
                        jsonEvent.getCoords().getLat(),
                        jsonEvent.getCoords().getLng(),
                        jsonEvent.getZoom(),
                        new MapBounds(
                                new LatLon(jsonEvent.getBounds().getSouthwest().getLat(),
                                        jsonEvent.getBounds().getSouthwest().getLng()),
                                new LatLon(jsonEvent.getBounds().getNortheast().getLat(),
                                        jsonEvent.getBounds().getNortheast().getLng()))
                );
            case MoveStart:
                return new ViewportChangeEndEvent(jsonEvent.getUserInitiated(),
                        jsonEvent.getCoords().getLat(),
                        jsonEvent.getCoords().getLng(),
                        jsonEvent.getZoom(),
                        new MapBounds(
                                new LatLon(jsonEvent.getBounds().getSouthwest().getLat(),
                                        jsonEvent.getBounds().getSouthwest().getLng()),
                                new LatLon(jsonEvent.getBounds().getNortheast().getLat(),
                                        jsonEvent.getBounds().getNortheast().getLng()))
                );
            // A cluster click yields a CameraPositionEvent with coordinates only and no marker id.
            case OnClusterClicked:
                return new CameraPositionEvent(jsonEvent.getUserInitiated(),
                        jsonEvent.getCoords().getLat(),
                        jsonEvent.getCoords().getLng());
            // The marker id goes before the coordinates, in the order the MarkerClickEvent
            // constructor takes them.
            case OnMarkerClicked:
                return new MarkerClickEvent(jsonEvent.getUserInitiated(),
                        jsonEvent.getMarkerId(),
                        jsonEvent.getCoords().getLat(),
                        jsonEvent.getCoords().getLng()
                );
            // Touch has the same shape as long press, so screenCoords again needs at least two
            // entries.
            case Touch:
                return new ScreenDragEvent(jsonEvent.getUserInitiated(),
                        jsonEvent.getCoords().getLat(),
                        jsonEvent.getCoords().getLng(),
                        new ScreenLocation(jsonEvent.getScreenCoords()[0],
                                jsonEvent.getScreenCoords()[1])
                );
            // A style load produces MapMoveEvent(false) without reading any payload.
            case StyleLoad:
                return new MapMoveEvent(false);
            // The default branch gives a result even for a constant that has no case of its own.
            case None:
            default:
                return new MapStyleLoadedEvent(false);
        }
    }
}
