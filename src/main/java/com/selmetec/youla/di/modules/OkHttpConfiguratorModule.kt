/*
 * Supplies the OkHttpConfigurator qualified with DefaultOkHttpClient. Its configure changes
 * nothing, so any builder passed to it keeps exactly the settings it already had.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.network.dependencies.OkHttpConfigurator
import com.selmetec.youla.network.di.dualifier.DefaultOkHttpClient
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient

@Module
class OkHttpConfiguratorModule {

    @DefaultOkHttpClient
    @Provides
    fun okHttpConfigurator(): OkHttpConfigurator {
        return object : OkHttpConfigurator {
            override fun configure(builder: OkHttpClient.Builder) {
                // no additional configuration
            }
        }
    }
}
