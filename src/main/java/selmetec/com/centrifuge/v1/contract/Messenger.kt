package selmetec.com.centrifuge.v1.contract

import selmetec.com.centrifuge.v1.data.Event
import io.reactivex.Flowable
import org.json.JSONObject

/**
 * Reads and writes one subscribed channel.
 */
interface Messenger {

	val channel: String

	/**
	 * Asks the server for the channel's recent messages.
	 */
	fun history()

	/**
	 * The channel's messages, joins and leaves, each with its payload.
	 */
	fun observe(): Flowable<Event>

	/**
	 * Asks the server who is in the channel.
	 */
	fun presence()

	fun publish(data: JSONObject)
}
