/*
 * Starts the RuStore push client for the application when initialize is called, recording a
 * performance attribute before the start.
 */
package com.selmetec.youla.market.rustore.sdk_provider

import android.app.Application
import com.selmetec.youla.base.performance.PerformanceManager
import com.selmetec.youla.market.interfaces.sdk_provider.MarketSdkProvider
import ru.rustore.sdk.pushclient.RuStorePushClient
import ru.rustore.sdk.pushclient.common.logger.DefaultLogger

class RuStoreSdkProvider(
	private val performanceManager: PerformanceManager?
) : MarketSdkProvider {
	override val sdkName: String = "RuStorePushClient"

	override fun initialize(application: Application) {
		initRuStoreClient(application)
	}

	private fun initRuStoreClient(application: Application) {
		// The isInitialized guard keeps repeated initialize calls from starting the client twice.
		// The attribute map, keyed by market_name with sdkName, is put under c_services_init and
		// is skipped when performanceManager is null.
		if (!RuStorePushClient.isInitialized){
			val performanceAttributes = mapOf("market_name" to sdkName)
			performanceManager?.putAttributes("c_services_init", performanceAttributes)

			RuStorePushClient.init(
				application = application,
				projectId = "YOUR_PROJECT_ID",
				logger = DefaultLogger()
			)
		}
	}
}
