/*
 * Caches one logger when the class first initializes: the configured logger if ConfigModule.config
 * and its logger are set at that moment, otherwise a default one. Later config changes are never
 * seen here.
 */
package ru.rustore.sdk.pushclient.di;

import com.vk.push.common.DefaultLogger;
import com.vk.push.common.Logger;

import org.jetbrains.annotations.NotNull;

import ru.rustore.sdk.pushclient.config.PushClientConfig;

public final class LoggerHolder {

    @NotNull
    public static final Logger logger;

    static {
        Logger configuredLogger;
        PushClientConfig config = ConfigModule.config;
        if (config == null || (configuredLogger = config.logger) == null) {
            configuredLogger = new DefaultLogger("VkpnsClientSdk");
        }
        logger = configuredLogger;
    }
}
