/*
 * Turns a possibly null source event into a non-null MapEvent.
 */
package ru.brisarex.geo.mapssdk.map.event;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EventConverter<T> {
    @NotNull
    MapEvent convert(@Nullable T event);
}
