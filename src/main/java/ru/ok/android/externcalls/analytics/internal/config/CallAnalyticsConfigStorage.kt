/*
 * Holds the process-wide analytics config and serves its logger and upload settings, with defaults
 * while config is null.
 */
package ru.ok.android.externcalls.analytics.internal.config

import ru.ok.android.externcalls.analytics.config.CallAnalyticsConfig
import ru.ok.android.externcalls.analytics.config.UploadConfig
import ru.ok.android.externcalls.analytics.internal.log.DefaultCallAnalyticsLogger
import ru.ok.android.externcalls.analytics.log.CallAnalyticsLogger

object CallAnalyticsConfigStorage {
    /**
     * Volatile so that a config set on one thread is seen by readers on other threads.
     */
    @Volatile
    var config: CallAnalyticsConfig? = null

    private val fallbackLogger = DefaultCallAnalyticsLogger()

    fun getLogger(): CallAnalyticsLogger {
        return config?.logger ?: fallbackLogger
    }

    fun getUpload(): UploadConfig {
        return config?.upload ?: UploadConfig()
    }
}
