/*
 * Settings for the update bridge; by default each provider call builds a new OkHttpClient, and the
 * update interval defaults to 7 days, i.e. 604,800,000 ms.
 */
package com.selmetec.youla.app_updates

import android.app.Application
import androidx.annotation.DrawableRes
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

data class AppUpdaterConfig(
    val application: Application,
    val versionCode: Int,
    @DrawableRes val appIconRes: Int,
    val okHttpClientProvider: () -> OkHttpClient = { OkHttpClient.Builder().build() },
    val updateInterval: Long = TimeUnit.DAYS.toMillis(7L)
)
