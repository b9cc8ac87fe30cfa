/*
 * Holds the push client's configuration in one static volatile field and derives a logger from it.
 * When no config or logger is set, it falls back to a default logger with a fixed tag.
 */
package ru.rustore.sdk.pushclient.di;

import com.vk.push.common.DefaultLogger;
import com.vk.push.common.Logger;
import com.vk.push.common.logger.LoggerProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.rustore.sdk.pushclient.config.PushClientConfig;

public final class ConfigModule implements LoggerProvider {

    /**
     * Volatile so that a config assigned on one thread is seen by readers on other threads; it
     * stays null until assigned.
     */
    @Nullable
    public static volatile PushClientConfig config;

    @NotNull
    public static final ConfigModule INSTANCE = new ConfigModule();

    @NotNull
    public static Logger getLogger() {
        Logger logger;
        // Read once into a local, so the null check and the logger read see the same config even
        // if the field changes meanwhile.
        PushClientConfig pushClientConfig = config;
        if (pushClientConfig == null || (logger = pushClientConfig.logger) == null) {
            logger = new DefaultLogger("VkpnsClientSdk");
        }
        return logger;
    }

    /**
     * Throws IllegalStateException while config is still null; unlike getLogger it has no
     * fallback.
     */
    public static PushClientConfig getConfig() {
        PushClientConfig pushClientConfig = ConfigModule.config;
        if (pushClientConfig == null) {
            throw new IllegalStateException("ConfigModule.init() must be called before accessing its members");
        }
        return pushClientConfig;
    }

    /**
     * Recomputes on each call, so a config assigned later is picked up.
     */
    @Override
    @NotNull
    public final Logger provideLogger() {
        return ConfigModule.getLogger();
    }
}
