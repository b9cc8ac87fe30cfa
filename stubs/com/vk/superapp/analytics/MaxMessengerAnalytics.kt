// Stand-in for the maker's app-platform SDK analytics contract of the messenger-app code check (com.vk.superapp.analytics.MaxMessengerAnalytics),
// declared from its implementation in registration/funnels and its callers. STUB (the component's default) sends nothing.
package com.vk.superapp.analytics

import android.content.Context

interface MaxMessengerAnalytics {

    fun onMaxNowDownloadedForSeamlessInstall() = Unit
    fun onRustoreSeamlessInstallStarted() = Unit
    fun onRustoreSeamlessInstallSuccess() = Unit
    fun onRustoreSeamlessInstallCanceled() = Unit
    fun onRustoreSeamlessInstallError(errorCode: Int) = Unit
    fun onRustoreSeamlessInstallUnknownError() = Unit
    fun onOpenMaxButtonTapped(appContext: Context) = Unit
    fun onReturnFromMaxApp() = Unit
    fun onTimedOutAlertShowed() = Unit
    fun onVerificationRefused() = Unit
    fun onMaxAppOpen() = Unit
    fun onRustoreSupportsSeamlessInstall() = Unit
    fun onRustoreServiceConnectionStarted() = Unit
    fun onRustoreServiceConnectionFailed() = Unit
    fun onAppMarketOpen(marketName: MarketName) = Unit
    fun onAppMarketOpenFailed() = Unit

    /** The helper apps found on the device, as sent with the statistics. */
    fun getInstalledAppsString(appContext: Context): String = ""

    /** The app market a download went through; value is the name sent with the statistics. */
    enum class MarketName(val value: String) {
        RUSTORE_SEAMLESS("rustore_seamless"),
    }

    companion object {
        val STUB: MaxMessengerAnalytics = object : MaxMessengerAnalytics {}
    }
}
