package ru.brisarex.geo.mapssdk.map.event;

/**
 * Map event that represents start of zooming
 */
public final class ZoomStartEvent extends ZoomEvent {
    /**
     * Constructs ZoomStartEvent with the parameters
     */
    public ZoomStartEvent(boolean isActive, double scale, double delta) {
        // Carries the same fields as ZoomEvent; only the type marks the start.
        super(isActive, scale, delta);
    }
}
