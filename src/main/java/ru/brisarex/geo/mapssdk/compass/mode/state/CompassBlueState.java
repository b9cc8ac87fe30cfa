/*
 * Switches the compass to the Blue look with its arrow at zero rotation and lets the map follow
 * bearing.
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
 * Applies Blue state to compass delegate
 */
public final class CompassBlueState implements CompassModeState {

    @Override
    public void applyState(@Nullable CompassViewDelegate compassDelegate,
                           @Nullable MapViewDelegate mapDelegate,
                           @Nullable EventBus<Vector3> eventBus,
                           @Nullable Function1<? super MapLocation, Unit> mapLocationChanged,
                           @Nullable Function1<? super Vector3, Unit> compassAngleChanged) {
        // Only the arrow is reset, and unlike CompassBlackState the background rotation is left as
        // it was.
        if (compassDelegate != null) {
            compassDelegate.setState(CompassViewState.Blue);
            compassDelegate.rotateArrow(0f);
        }
        // The event bus is never touched here, so a compass angle subscription made by
        // CompassBlackState stays in place while Blue is active.
        if (mapDelegate != null) {
            mapDelegate.followBearing(true);
        }
    }
}
