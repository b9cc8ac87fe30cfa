/*
 * Dagger module providing the API host configuration; the provider is unscoped, so each injection
 * builds a new one.
 */
package com.selmetec.youla.di.modules.network

import com.selmetec.youla.network.ApiHostsConfig
import dagger.Module
import dagger.Provides

@Module
class ApiHostsConfigModule {

    @Provides
    fun apiHostsConfig() = ApiHostsConfig(
            System.getProperty("apiserver.url") ?: "https://api.marketplace.example",
            System.getProperty("apiserver.url") ?: "https://api-gw.marketplace.example",
            System.getProperty("apiserver.url") ?: "https://marketplace.example"
    )
}
