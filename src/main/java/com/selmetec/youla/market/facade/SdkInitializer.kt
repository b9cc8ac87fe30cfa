/*
 * Starts the market SDK and then subscribes to push token updates. The subscription is timed by a
 * performance trace named c_push_token.
 */
package com.selmetec.youla.market.facade

import android.app.Application
import com.selmetec.youla.base.push.domain.interactor.token.PushTokenInteractor
import com.selmetec.youla.market.interfaces.sdk_provider.MarketSdkProvider
import com.selmetec.youla.performance.PerformanceManager
import javax.inject.Inject

class SdkInitializer @Inject constructor(
        private val sdkProvider: MarketSdkProvider,
        private val pushTokenInteractor: PushTokenInteractor,
        private val performanceManager: PerformanceManager,
) {

        private fun initPushToken(){
                // The trace stops as soon as subscribeToUpdates returns. It therefore measures
                // only the subscribe call, not any later token delivery.
                performanceManager.startTrace("c_push_token")
                pushTokenInteractor.subscribeToUpdates()
                performanceManager.stopTrace("c_push_token")
        }

        fun initPushSdk(application: Application) {
                // The SDK is initialized before the token subscription starts.
                sdkProvider.initialize(application)
                initPushToken()
        }

}
