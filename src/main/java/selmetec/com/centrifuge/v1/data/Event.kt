package selmetec.com.centrifuge.v1.data

import selmetec.com.centrifuge.v1.contract.Messenger
import org.json.JSONObject

/**
 * What happens on a centrifuge connection: the socket's state, the replies to commands and what the
 * server pushes into subscribed channels.
 */
sealed class Event {

	object SocketOpened : Event()

	data class SocketClosed(val code: Int, val reason: String) : Event()

	data class SocketConnectionFailed(val throwable: Throwable) : Event()

	/**
	 * The connect command was accepted; client is the id the server gave this connection.
	 */
	data class Connected(val client: String) : Event()

	/**
	 * The server ended the session; reconnect tells whether the client may connect again.
	 */
	data class Disconnected(val reason: String, val reconnect: Boolean) : Event()

	/**
	 * The channel was subscribed; receiver reads and writes it.
	 */
	data class Subscribed(val channel: String, val receiver: Messenger) : Event()

	data class Unsubscribed(val channel: String) : Event()

	/**
	 * The server refused the command named method.
	 */
	data class Error(val method: String, val error: String) : Event()

	data class MessageReceived(override val data: JSONObject) : Event(), DataEvent

	data class Join(override val data: JSONObject) : Event(), DataEvent

	data class Leave(override val data: JSONObject) : Event(), DataEvent

	/**
	 * A reply without an event of its own (history, presence, publish), as received.
	 */
	data class Reply(val method: String, val body: JSONObject) : Event()
}
