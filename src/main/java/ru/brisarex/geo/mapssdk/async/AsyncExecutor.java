package ru.brisarex.geo.mapssdk.async;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Interface for Executor that executes heavy tasks
 */
public interface AsyncExecutor {
    <T> void executeAsync(@NotNull Function0<? extends T> blockingOperation,
                          @NotNull Function1<? super T, Unit> onSuccess,
                          @NotNull Function1<? super Exception, Unit> onException);

    /**
     * Cancel current executor
     */
    void cancel();
}
