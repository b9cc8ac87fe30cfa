/*
 * Loads the startup data in one blocking call, caches the version info when the response has it,
 * and then applies the A/B config mapped from the same response. Any exception along the way is
 * logged and swallowed, so callers get no signal that loading failed.
 */
package com.selmetec.youla.loader

import androidx.annotation.WorkerThread
import com.selmetec.youla.api.InitialApi
import com.selmetec.youla.models.VersionInfo
import com.selmetec.youla.models.ab_config.AbTestConfig
import com.selmetec.youla.models.ab_config.ConfigMapper
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.services.VersionService
import javax.inject.Inject
import timber.log.Timber

internal class ConfigInteractor @Inject constructor(
    private val configMapper: ConfigMapper,
    private val initialApi: InitialApi,
    private val configProvider: AbConfigProvider,
    private val versionService: VersionService
) {

    /**
     * blockingGet holds the calling thread until the request ends, so this must not run on the
     * main thread.
     */
    @WorkerThread
    fun loadInitialConfigs() {
        try {
            val init = initialApi.loadInitialData()
                .blockingGet()
                .init
            // With no version in the response, the cache is left as it was, and the config is
            // still applied.
            init.version?.let { version ->
                versionService.initCache(
                    VersionInfo(
                        version.title,
                        version.message,
                        version.code,
                        version.app.android.id
                    )
                )
            }
            // This is reached only if loading and version caching did not throw, so a failure
            // there leaves the previous config in place.
            val config: AbTestConfig = configMapper.toConfig(init.configApp)
            configProvider.applyConfig(config)

        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }
}
