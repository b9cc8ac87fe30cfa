/*
 * Application start-up step that initializes the store SDK and then subscribes to push token
 * updates, timing the subscription as a profiling trace.
 */
package com.selmetec.youla.market.facade

import android.app.Application
import com.selmetec.youla.base.performance.PerformanceManager
import com.selmetec.youla.base.performance.TraceLevel
import com.selmetec.youla.base.push.domain.interactor.token.PushTokenInteractor
import com.selmetec.youla.contract.Initializer
import com.selmetec.youla.market.interfaces.sdk_provider.MarketSdkProvider
import javax.inject.Inject

class MarketSdkInitializer @Inject constructor(
    private val application: Application,
    private val sdkProvider: MarketSdkProvider,
    private val pushTokenInteractor: PushTokenInteractor,
    private val performanceManager: PerformanceManager
) : Initializer {
    /**
     * The SDK is initialized before the push token subscription starts.
     */
    override fun initialize() {
        sdkProvider.initialize(application)
        subscribePushToken()
    }

    private fun subscribePushToken() {
        // The trace name passed to start and stop must match for the measured section to close.
        performanceManager.startTrace("c_push_token", level = TraceLevel.PROFILING_SECTION)
        pushTokenInteractor.subscribeToUpdates()
        performanceManager.stopTrace("c_push_token")
    }
}
