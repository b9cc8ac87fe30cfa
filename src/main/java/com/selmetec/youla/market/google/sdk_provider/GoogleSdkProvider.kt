/*
 * Initializes Firebase for the application. It first records the SDK name under "market_name" in
 * the performance manager's "c_services_init" attributes.
 */
package com.selmetec.youla.market.google.sdk_provider

import android.app.Application
import com.selmetec.youla.base.performance.PerformanceManager
import com.selmetec.youla.market.interfaces.sdk_provider.MarketSdkProvider
import com.google.firebase.FirebaseApp

class GoogleSdkProvider(
    private val performanceManager: PerformanceManager
) : MarketSdkProvider {

    override val sdkName: String = "FirebaseApp"

    override fun initialize(application: Application) {
        // The attributes are put before initializeApp, so they are already recorded even if
        // initialization throws.
        performanceManager.putAttributes(
            "c_services_init",
            mapOf("market_name" to sdkName)
        )

        FirebaseApp.initializeApp(application)
    }
}
