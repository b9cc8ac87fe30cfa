/*
 * Supplies the pair of API hosts, letting one JVM system property override both at once.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.providers.ApiHostsConfig
import dagger.Module
import dagger.Provides

@Module class ApiHostsConfigModule {

    @Provides
    fun apiHostsConfig(): ApiHostsConfig{
        // Both arguments read the same "apiserver.url" property, so when it is set both hosts take
        // its value; otherwise each falls back to its own default.
        return ApiHostsConfig(
                System.getProperty("apiserver.url") ?: "https://api.marketplace.example",
                System.getProperty("apiserver.url") ?: "https://api-gw.marketplace.example"
        )
    }

}
