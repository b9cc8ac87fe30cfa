/*
 * A RotateEvent subtype that adds no data; only its type differs.
 */
package ru.brisarex.geo.mapssdk.map.event;

public final class RotateStartEvent extends RotateEvent {
    public RotateStartEvent(boolean isActive, double bearing) {
        super(isActive, bearing);
    }
}
