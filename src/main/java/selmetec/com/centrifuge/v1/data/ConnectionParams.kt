package selmetec.com.centrifuge.v1.data

/**
 * Credentials of the connect command, as the server issued them.
 */
data class ConnectionParams(
	val user: String,
	val timestamp: String,
	val info: String,
	val token: String
)
