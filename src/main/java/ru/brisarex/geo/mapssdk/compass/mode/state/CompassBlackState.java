/*
 * Resets the compass to the Black look with arrow and background at zero rotation, pins the map
 * bearing to 0 without following, and attaches the compass angle callback to the event bus.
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
 * Applies Black state to compass delegate
 */
public final class CompassBlackState implements CompassModeState {

    @Override
    public void applyState(@Nullable CompassViewDelegate compassDelegate,
                           @Nullable MapViewDelegate mapDelegate,
                           @Nullable EventBus<Vector3> eventBus,
                           @Nullable Function1<? super MapLocation, Unit> mapLocationChanged,
                           @Nullable Function1<? super Vector3, Unit> compassAngleChanged) {
        if (compassDelegate != null) {
            compassDelegate.setState(CompassViewState.Black);
            compassDelegate.rotateArrow(0f);
            compassDelegate.rotateBackground(0f);
        }
        // Following is switched off before the bearing is set to 0, so the map holds that fixed
        // bearing once this state is applied.
        if (mapDelegate != null) {
            mapDelegate.followBearing(false);
            mapDelegate.setBearing(0f, false);
        }
        // Of the three states, only this one subscribes, and CompassBackgroundArrowState removes
        // the callback again; nothing happens when the bus or the callback is null.
        if (eventBus != null && compassAngleChanged != null) {
            eventBus.subscribe(compassAngleChanged);
        }
    }
}
