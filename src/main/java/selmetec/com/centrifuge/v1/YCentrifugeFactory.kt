/*
 * Builds YCentrifuge instances from one lazily created OkHttpClient. Each one gets a derived
 * client that pings every config.pingIntervalSeconds, plus the logger that LoggerProvider
 * supplies.
 */
package selmetec.com.centrifuge.v1

import selmetec.com.centrifuge.v1.data.ConnectionConfig
import selmetec.com.centrifuge.v1.util.log.LoggerProvider
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * Makes centrifuge clients; they share one HTTP client.
 */
object YCentrifugeFactory {

	private val baseClient: OkHttpClient by lazy { OkHttpClient() }

	fun create(config: ConnectionConfig): YCentrifuge {
		// newBuilder shares the base client's pools, so clients differ only in their ping
		// interval.
		val client = baseClient.newBuilder()
				.pingInterval(config.pingIntervalSeconds, TimeUnit.SECONDS)
				.build()
		return YCentrifuge(config, client, LoggerProvider.get())
	}
}
