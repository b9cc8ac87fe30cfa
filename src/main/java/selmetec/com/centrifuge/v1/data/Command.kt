package selmetec.com.centrifuge.v1.data

import org.json.JSONObject

/**
 * A command the client sends to the server; method is its name in the protocol.
 */
sealed class Command(val method: String) {

	/**
	 * The command's parameters as sent, or null when it has none.
	 */
	abstract fun params(): JSONObject?

	class Connect(val params: ConnectionParams) : Command("connect") {
		override fun params(): JSONObject = JSONObject()
				.put("user", params.user)
				.put("timestamp", params.timestamp)
				.put("info", params.info)
				.put("token", params.token)
	}

	class Subscribe(val params: SubscribeParams) : Command("subscribe") {
		override fun params(): JSONObject = JSONObject().put("channel", params.channel)
	}

	class Unsubscribe(val params: ChannelParams) : Command("unsubscribe") {
		override fun params(): JSONObject = JSONObject().put("channel", params.channel)
	}

	class Publish(val params: PublishParams) : Command("publish") {
		override fun params(): JSONObject = JSONObject()
				.put("channel", params.channel)
				.put("data", params.data)
	}

	class History(val params: ChannelParams) : Command("history") {
		override fun params(): JSONObject = JSONObject().put("channel", params.channel)
	}

	object Presence : Command("presence") {
		override fun params(): JSONObject? = null
	}
}
