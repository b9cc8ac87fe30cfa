/*
 * Fetches the initial data in one blocking call, seeds the version cache when a version is
 * present, then maps the app config and applies it to the A/B provider. Errors are logged and
 * rethrown unless the caller asks to ignore them.
 */
package com.selmetec.youla.config.impl.internal

import androidx.annotation.WorkerThread
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.config.api.ConfigInteractor
import com.selmetec.youla.data.model.VersionInfoDto
import com.selmetec.youla.domain.provider.VersionServiceProvider
import javax.inject.Inject
import timber.log.Timber

internal class ConfigInteractorImpl @Inject constructor(
    private val configMapper: ConfigMapper,
    private val initialApi: InitialApi,
    private val configProvider: AbConfigProvider,
    private val versionService: VersionServiceProvider
) : ConfigInteractor {

    @WorkerThread
    override fun loadInitialConfigs(ignoreError: Boolean) {
        try {
            // Blocks the calling thread until the request finishes, hence the worker-thread
            // requirement.
            val data = initialApi.loadInitialData().blockingGet()
            val initData = data.init
            initData.version
                ?.let {
                    versionService.initCache(
                        VersionInfoDto(
                            title = it.title,
                            message = it.message,
                            code = it.code,
                            applicationId = it.app.android.id,
                        )
                    )
                }
            // Runs after the version cache is filled, so a mapping or apply failure still leaves
            // that cache set.
            val config = configMapper.toConfig(initData.configApp)
            configProvider.applyConfig(config)

        } catch (ex: Exception) {
            Timber.e(ex)
            if (!ignoreError) throw ex
        }
    }
}
