/*
 * Loads the A/B test config through InitialApi, blocking the calling thread until the data
 * arrives, and maps its configApp section with ConfigMapper.
 */
package com.selmetec.youla.loader

import com.selmetec.youla.api.InitialApi
import com.selmetec.youla.models.ab_config.AbTestConfig
import com.selmetec.youla.models.ab_config.ConfigMapper
import com.selmetec.youla.network.ConfigLoader

class GQConfigLoader(
    private val configMapper: ConfigMapper,
    private val initialApi: InitialApi,
) : ConfigLoader {

    override fun loadConfig(): AbTestConfig =
        configMapper.toConfig(initialApi.loadInitialData(true).blockingGet().init.configApp)
}
