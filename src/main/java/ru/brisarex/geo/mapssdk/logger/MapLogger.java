/*
 * Logging contract with debug, info and error levels, each taking either a plain message or a
 * message with extra values.
 */
package ru.brisarex.geo.mapssdk.logger;

import org.jetbrains.annotations.NotNull;

/**
 * Interface that logs the message with specified level
 */
public interface MapLogger {
    void debug(@NotNull String message);

    void debug(@NotNull String message, @NotNull Object... values);

    void info(@NotNull String message);

    void info(@NotNull String message, @NotNull Object... values);

    void error(@NotNull String message);

    void error(@NotNull String message, @NotNull Object... values);
}
