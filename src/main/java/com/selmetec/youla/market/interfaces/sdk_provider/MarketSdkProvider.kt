/*
 * Contract for starting a market SDK with the Application; the nested mock is named "Mock" and
 * initializes nothing.
 */
package com.selmetec.youla.market.interfaces.sdk_provider

import android.app.Application

interface MarketSdkProvider {
    val sdkName: String

    fun initialize(application: Application)

    class MockSdkProvider : MarketSdkProvider {
        override val sdkName: String = "Mock"

        override fun initialize(application: Application) {
            // noop
        }
    }
}
