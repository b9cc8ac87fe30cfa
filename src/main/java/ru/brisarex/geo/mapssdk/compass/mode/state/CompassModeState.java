/*
 * Defines one operation that puts the compass view and the map into a mode and may wire callbacks
 * to a Vector3 event bus, and the three compass state classes implement it. DefaultImpls adds a
 * static form that takes a bit mask choosing which callbacks to drop before delegating to the
 * instance method.
 */
package ru.brisarex.geo.mapssdk.compass.mode.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

import ru.brisarex.geo.data.MapLocation;
import ru.brisarex.geo.data.Vector3;
import ru.brisarex.geo.mapssdk.compass.CompassViewDelegate;
import ru.brisarex.geo.mapssdk.eventbus.EventBus;
import ru.brisarex.geo.mapssdk.map.MapViewDelegate;

/**
 * Defines the state to apply
 */
public interface CompassModeState {
    /**
     * Applies the state to compass delegate and map delegate
     */
    void applyState(@Nullable CompassViewDelegate compassDelegate,
                    @Nullable MapViewDelegate mapDelegate,
                    @Nullable EventBus<Vector3> eventBus,
                    @Nullable Function1<? super MapLocation, Unit> mapLocationChanged,
                    @Nullable Function1<? super Vector3, Unit> compassAngleChanged);

    /**
     * Static helper that forwards to the given state's applyState after masking out selected
     * callbacks.
     */
    final class DefaultImpls {
        /**
         * Applies the state, passing null for the callbacks whose bits are set in mask
         */
        public static void applyState(CompassModeState compassModeState, CompassViewDelegate compassViewDelegate, MapViewDelegate mapViewDelegate, EventBus eventBus, Function1 mapLocationChanged, Function1 compassAngleChanged, int mask, Object marker) {
            // Callers must pass null here; any non-null marker is rejected with
            // UnsupportedOperationException.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: applyState");
            }
            // Bit 8 nulls mapLocationChanged and bit 16 nulls compassAngleChanged, and other bits
            // have no effect; for example, mask 24 passes null for both callbacks while the
            // delegates and bus go through as given.
            compassModeState.applyState(compassViewDelegate, mapViewDelegate, eventBus, (mask & 8) != 0 ? null : mapLocationChanged, (mask & 16) != 0 ? null : compassAngleChanged);
        }
    }
}
