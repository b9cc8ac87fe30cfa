/*
 * Turns one Config into an update engine. The repository is built from the base URL, logger and
 * client provider, then handed to the engine along with the other settings.
 */
package com.vk.update.internal

import android.content.Context
import com.vk.update.core.InAppUpdateEngine
import com.vk.update.core.Logger
import okhttp3.OkHttpClient

class VKInAppUpdateEngineFactory {
    fun createEngine(config: Config): InAppUpdateEngine {
        val repository = VKInAppUpdateRepository(
            baseUrl = config.baseUrl,
            logger = config.logger,
            okHttpClientProvider = config.okHttpClientProvider
        )
        // The package name is passed as the APK prefix, and only the application context is kept,
        // not the context given in the config.
        return VKInAppUpdateEngine(
            enabled = config.enabled,
            apkPrefix = config.context.packageName,
            repository = repository,
            context = config.context.applicationContext,
            logger = config.logger

        )
    }

    data class Config(
        val enabled: Boolean,
        val context: Context,
        val baseUrl: String,
        val okHttpClientProvider: () -> OkHttpClient,
        val logger: Logger = Logger.DEFAULT
    )
}
