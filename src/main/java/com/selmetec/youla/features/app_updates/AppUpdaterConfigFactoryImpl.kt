/*
 * Supplies updater settings. Each createConfig call builds a new AppUpdaterConfig from the
 * application, a fixed number, the launcher icon resource and the client lambda.
 */
package com.selmetec.youla.features.app_updates

import android.app.Application
import com.selmetec.youla.R
import com.selmetec.youla.app_updates.AppUpdaterConfig
import com.selmetec.youla.app_updates.AppUpdaterConfigFactory
import okhttp3.OkHttpClient

class AppUpdaterConfigFactoryImpl(
        private val application: Application,
        private val okHttpClientProvider: () -> OkHttpClient
) : AppUpdaterConfigFactory {

    override fun createConfig(): AppUpdaterConfig {
        return AppUpdaterConfig(
                application,
                21155,
                R.mipmap.ic_launcher,
                okHttpClientProvider
        )
    }
}
