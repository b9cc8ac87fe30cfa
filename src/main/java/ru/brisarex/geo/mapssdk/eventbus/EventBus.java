package ru.brisarex.geo.mapssdk.eventbus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Event bus which informs all subscribes of the event
 */
public interface EventBus<T> {

    /**
     * Subscribes the function on specified parameter
     */
    void subscribe(@NotNull Function1<? super T, Unit> callback);

    /**
     * Unsubscribes the function on specified parameter
     */
    void unsubscribe(@NotNull Function1<? super T, Unit> callback);
}
