/*
 * Builds a new AppUpdaterConfig on each call from the application, a fixed version code, the
 * launcher icon and the lazy OkHttp supplier.
 */
package com.selmetec.youla.app_updates

import android.app.Application
import com.selmetec.youla.R
import okhttp3.OkHttpClient

internal class AppUpdaterConfigFactoryImpl(
    private val application: Application,
    private val okHttpClientProvider: () -> OkHttpClient,
) : AppUpdaterConfigFactory {

    override fun createConfig(): AppUpdaterConfig {
        return AppUpdaterConfig(
            application = application,
            versionCode = 11046,
            appIconRes = R.mipmap.ic_launcher,
            okHttpClientProvider = okHttpClientProvider,
        )
    }
}
