/*
 * Fetches initial data limited to config, blocking until it arrives, and maps its app config
 * section into an AbTestConfig.
 */
package com.selmetec.youla.config.impl.internal

import androidx.annotation.WorkerThread
import com.selmetec.youla.config.api.ConfigLoader
import com.selmetec.youla.config.api.model.AbTestConfig

class GQConfigLoader(
        private val configMapper: ConfigMapper,
        private val initialApi: InitialApi
) : ConfigLoader {

    @WorkerThread
    override fun loadConfig(): AbTestConfig {
        // blockingGet holds the calling thread and rethrows request errors, hence WorkerThread.
        val initial = initialApi.loadInitialData(true).blockingGet()
        return configMapper.toConfig(initial.init.configApp)
    }
}
