package ru.brisarex.geo.mapssdk.map.event;

/**
 * Map event that represents finished zooming
 */
public final class ZoomEndEvent extends ZoomEvent {
    /**
     * Constructs ZoomEndEvent with the parameters
     */
    public ZoomEndEvent(boolean isActive, double scale, double delta) {
        // Carries the same fields as ZoomEvent; only the type marks the end.
        super(isActive, scale, delta);
    }
}
