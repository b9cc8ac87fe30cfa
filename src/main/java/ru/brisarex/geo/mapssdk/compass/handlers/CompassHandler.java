package ru.brisarex.geo.mapssdk.compass.handlers;

import org.jetbrains.annotations.Nullable;

import ru.brisarex.geo.mapssdk.compass.CompassViewDelegate;
import ru.brisarex.geo.mapssdk.map.MapViewDelegate;

/**
 * Either delegate may be null, so implementations must check before touching it.
 */
public interface CompassHandler<T> {
    /**
     * Applies some work to the compass delegate or map delegate.
     */
    void apply(T param, @Nullable CompassViewDelegate compass, @Nullable MapViewDelegate map);
}
