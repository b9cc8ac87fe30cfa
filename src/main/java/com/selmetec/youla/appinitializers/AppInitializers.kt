/*
 * Runs the app's startup initializers one after another in a fixed order and times each one
 * through PerformanceManager. Each initializer is injected as a Provider, so it and its
 * dependencies are built only when its turn comes in initialize(). For a tagged entry,
 * construction is traced under the tag plus "_deps", and the initialize() call is traced under the
 * tag itself. Entries with a null tag are built and run with no trace. The list order is the
 * execution order, so logging and the RxJava error handlers are installed before the rest run.
 */
package com.selmetec.youla.appinitializers

import com.selmetec.youla.auth.model.VkConnectInitializer
import com.selmetec.youla.base.performance.PerformanceManager
import com.selmetec.youla.base.performance.TraceLevel
import com.selmetec.youla.market.facade.MarketSdkInitializer
import com.selmetec.youla.messenger.interactor.MessengerInitializer
import com.selmetec.youla.p2p.P2pInitializer
import javax.inject.Inject
import javax.inject.Provider

class AppInitializers @Inject constructor(
    private val performanceManager: PerformanceManager,
    private val libverifyInitializer: Provider<LibverifyInitializer>,
    private val vkConnectInitializer: Provider<VkConnectInitializer>,
    private val marketSdkInitializer: Provider<MarketSdkInitializer>,
    private val myTrackerInitializer: Provider<MyTrackerInitializer>,
    private val webViewInitializer: Provider<WebViewInitializer>,
    private val errorHandlerInitializer: Provider<ErrorHandlerInitializer>,
    private val viewedProductInitializer: Provider<ViewedProductInitializer>,
    private val appThemeInitializer: Provider<AppThemeInitializer>,
    private val notificationChannelsInitializer: Provider<NotificationChannelsInitializer>,
    private val messengerInitializer: Provider<MessengerInitializer>,
    private val directoryInitializer: Provider<DirectoryInitializer>,
    private val p2pInitializer: Provider<P2pInitializer>,
    private val logsInitializer: Provider<LogsInitializer>,
    private val configInitializer: Provider<ConfigInitializer>,
    private val locationInitializer: Provider<LocationInitializer>,
    private val strictModeInitializer: Provider<StrictModeInitializer>,
    private val mediatagInitializer: Provider<AppMediatagInitializer>,
    private val yTrackerInitializer: Provider<YTrackerInitializer>
) {

    /**
     * Runs on the calling thread and returns once every initializer's initialize() has returned,
     * though work they schedule elsewhere may still be pending. Nothing is caught, so an exception
     * from any provider or initializer stops the loop and the later entries never run.
     */
    fun initialize()  {
        // A null tag means the initializer runs without tracing
        val providers = listOf(
            logsInitializer to "c_init_timber",
            errorHandlerInitializer to "\u0441_plugins",
            strictModeInitializer to null,
            libverifyInitializer to "c_libverify",
            vkConnectInitializer to "c_vk_connect",
            webViewInitializer to "c_init_webview",
            appThemeInitializer to "c_init_night_theme",
            locationInitializer to "\u0441_location",
            notificationChannelsInitializer to "\u0441_notifications",
            configInitializer to "\u0441_config",
            myTrackerInitializer to "\u0441_my_tracker",
            yTrackerInitializer to "\u0441_youla_tracker",
            marketSdkInitializer to "c_services_init",
            messengerInitializer to "c_init_messenger",
            p2pInitializer to "c_init_p2p",
            directoryInitializer to "c_clear_photo",
            viewedProductInitializer to "c_products_background_clear",
            mediatagInitializer to "c_mediatag"
        )

        providers.forEach {
            val provider = it.first
            val tag = it.second
            if (tag != null) {
                // For example, the tag "c_libverify" gives a construction trace named
                // "c_libverify_deps".
                val depsTag = "${tag}_deps"
                performanceManager.startTrace(depsTag, null, TraceLevel.defaultTraceLevel)
                // The try/finally stops the deps trace even when construction throws, before the
                // exception propagates out of the loop.
                val initializer = try {
                    provider.get()
                } finally {
                    performanceManager.stopTrace(depsTag)
                }
                // The second trace starts only after the first has stopped, so construction time
                // and initialization time never overlap.
                performanceManager.startTrace(tag, null, TraceLevel.defaultTraceLevel)
                try {
                    initializer.initialize()
                } finally {
                    performanceManager.stopTrace(tag)
                }
            } else {
                provider.get().initialize()
            }
        }
    }
}
