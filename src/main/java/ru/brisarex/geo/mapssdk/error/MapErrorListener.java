/*
 * Lets callbacks register for MapError values and takes reported errors through a separate entry
 * point.
 */
package ru.brisarex.geo.mapssdk.error;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import ru.brisarex.geo.data.MapError;

public interface MapErrorListener {
    void subscribe(@NotNull Function1<? super MapError, Unit> callback);

    void report(@NotNull MapError mapError);
}
