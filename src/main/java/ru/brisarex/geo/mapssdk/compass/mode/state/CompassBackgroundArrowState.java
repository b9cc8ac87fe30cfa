/*
 * Puts the compass into the Black look with its arrow turned toward the background, stops the map
 * from following bearing, and detaches the compass angle callback from the event bus.
 */
package ru.brisarex.geo.mapssdk.compass.mode.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

import ru.brisarex.geo.data.MapLocation;
import ru.brisarex.geo.data.Vector3;
import ru.brisarex.geo.mapssdk.compass.CompassViewDelegate;
import ru.brisarex.geo.mapssdk.compass.CompassViewState;
import ru.brisarex.geo.mapssdk.eventbus.EventBus;
import ru.brisarex.geo.mapssdk.map.MapViewDelegate;

/**
 * Applies Black state with the arrow rotated to the background to compass delegate
 */
public final class CompassBackgroundArrowState implements CompassModeState {

    /**
     * Each step runs only when the objects it touches are non-null, so callers may pass null for
     * any argument.
     */
    @Override
    public void applyState(@Nullable CompassViewDelegate compassDelegate,
                           @Nullable MapViewDelegate mapDelegate,
                           @Nullable EventBus<Vector3> eventBus,
                           @Nullable Function1<? super MapLocation, Unit> mapLocationChanged,
                           @Nullable Function1<? super Vector3, Unit> compassAngleChanged) {
        if (compassDelegate != null) {
            compassDelegate.setState(CompassViewState.Black);
            compassDelegate.rotateArrowToBackground();
        }
        if (mapDelegate != null) {
            mapDelegate.followBearing(false);
        }
        // This undoes the subscription that CompassBlackState makes; if either the bus or the
        // callback is null, the bus is left as it was.
        if (eventBus != null && compassAngleChanged != null) {
            eventBus.unsubscribe(compassAngleChanged);
        }
    }
}
