/*
 * Unwraps an event's payload: it takes the inner "data" JSON object of a message, join or leave
 * event and returns a copy of that event with the inner object as its data.
 */
package selmetec.com.centrifuge.v1.engine.scarlet

import selmetec.com.centrifuge.v1.data.DataEvent
import selmetec.com.centrifuge.v1.data.Event
import io.reactivex.functions.Function
import org.json.JSONObject

internal object DataEventMapper : Function<Event, Event> {

	override fun apply(e: Event): Event {
		// Both casts throw when the event is not a DataEvent or its "data" entry is not a
		// JSONObject, before the when is reached.
		val obj = (e as DataEvent).data["data"] as JSONObject
		return when (e) {
			is Event.MessageReceived -> e.copy(data = obj)
			is Event.Leave -> e.copy(data = obj)
			is Event.Join -> e.copy(data = obj)
			else -> throw IllegalArgumentException("event is not supported")
		}
	}
}
