/*
 * Picks the location manager implementation for the build's market flavor and constructs it from
 * injected dependencies. Google and Rustore builds get RxLocationManagerImpl, Huawei builds get
 * HuaweiLocationManager, and each receives the same seven arguments in the same order. Auth
 * status, user location and cache are passed on as Provider wrappers, so they are not resolved
 * here but left to the manager that receives them.
 */
package com.selmetec.youla.location

import android.app.Application

import com.selmetec.youla.base.performance.PerformanceManager
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.market.interfaces.FlavorBranch
import com.selmetec.youla.market.interfaces.Market
import com.selmetec.youla.presentation.lifecycle.AppLifecycleDispatcher

import javax.inject.Inject
import javax.inject.Provider

class RxLocationManagerProvider @Inject constructor(
    private val flavor: FlavorBranch,
    private val app: Application,
    private val authStatusProvider: Provider<AuthStatusProvider>,
    private val userLocationProvider: Provider<UserLocationProvider>,
    private val locationCache: Provider<LocationCache>,
    private val yExecutors: YExecutors,
    private val performanceManager: PerformanceManager,
    private val appLifecycleDispatcher: AppLifecycleDispatcher
) {

    /**
     * Builds a new manager on every call and caches nothing, so a caller that needs one shared
     * instance must hold on to it.
     */
    fun get(): RxLocationManager {
        return when (flavor.market) {
            Market.Google -> {
                RxLocationManagerImpl(
                    app,
                    yExecutors,
                    performanceManager,
                    authStatusProvider,
                    userLocationProvider,
                    locationCache,
                    appLifecycleDispatcher
                )
            }

            Market.Huawei -> {
                HuaweiLocationManager(
                    app,
                    yExecutors,
                    performanceManager,
                    authStatusProvider,
                    userLocationProvider,
                    locationCache,
                    appLifecycleDispatcher
                )
            }

            // Rustore reuses the Google implementation; the when has no else branch, so a new
            // Market value needs its own case here.
            Market.Rustore -> {
                RxLocationManagerImpl(
                    app,
                    yExecutors,
                    performanceManager,
                    authStatusProvider,
                    userLocationProvider,
                    locationCache,
                    appLifecycleDispatcher
                )
            }
        }
    }
}
