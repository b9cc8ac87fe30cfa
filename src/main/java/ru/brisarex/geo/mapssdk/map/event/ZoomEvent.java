/*
 * Immutable zoom event that holds an activity flag, a scale and a delta, shared by the zoom start
 * and zoom end subclasses.
 */
package ru.brisarex.geo.mapssdk.map.event;

/**
 * Map event that represents map zooming event
 */
public class ZoomEvent extends MapEvent {

    /**
     * Returned by isActive, and JsonEventConverter fills it from the JSON user-initiated flag.
     */
    private final boolean isActive;

    /**
     * Current scale
     */
    private final double scale;

    /**
     * Current delta
     */
    private final double delta;

    public ZoomEvent(boolean isActive, double scale, double delta) {
        this.isActive = isActive;
        this.scale = scale;
        this.delta = delta;
    }

    @Override
    public boolean isActive() {
        return isActive;
    }

    public final double getDelta() {
        return delta;
    }

    public final double getScale() {
        return scale;
    }
}
