package selmetec.com.centrifuge.v1.data

/**
 * Socket settings: how often the client pings the server, and how long it waits before reconnecting after
 * the socket failed (0 turns reconnecting off).
 */
data class ConnectionConfig(
	val pingIntervalSeconds: Long = 25,
	val reconnectDelaySeconds: Long = 5
)
