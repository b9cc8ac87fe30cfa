package com.selmetec.youla.di.modules.network

import com.selmetec.youla.network.ApiHostsConfig
import dagger.Module
import dagger.Provides

@Module
class ApiHostsConfigModule {

    /**
     * Unscoped, so Dagger builds a new ApiHostsConfig on every injection.
     */
    @Provides
    fun apiHostsConfig() = ApiHostsConfig(
            "https://api.marketplace.example",
            "https://api-gw.marketplace.example",
            "https://marketplace.example"
    )
}
