package ru.brisarex.geo.mapssdk.map.event;

/**
 * The map turned; bearing is the new bearing in degrees.
 */
public class RotateEvent extends MapEvent {
    private final boolean isActive;
    private final double bearing;

    public RotateEvent(boolean isActive, double bearing) {
        this.isActive = isActive;
        this.bearing = bearing;
    }

    @Override
    public boolean isActive() {
        return isActive;
    }

    public final double getBearing() {
        return bearing;
    }

    /** The rotation of the map, the same as its bearing. */
    public final double rotation() {
        return bearing;
    }
}
