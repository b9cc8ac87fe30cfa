/*
 * Gives one channel a Messenger view over a shared event stream and a command service. observe()
 * narrows the shared BehaviorProcessor to message, join and leave events whose "channel" field
 * equals this channel, then unwraps their payload through DataEventMapper. history, presence and
 * publish each build a Command and pass it straight to CentrifugeService, without waiting for a
 * reply.
 */
package selmetec.com.centrifuge.v1.engine.scarlet

import selmetec.com.centrifuge.v1.contract.Messenger
import selmetec.com.centrifuge.v1.data.ChannelParams
import selmetec.com.centrifuge.v1.data.Command
import selmetec.com.centrifuge.v1.data.DataEvent
import selmetec.com.centrifuge.v1.data.Event
import selmetec.com.centrifuge.v1.data.PublishParams
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import org.json.JSONObject

internal class ScarletMessenger(override val channel: String,
                                private val centrifugeService: CentrifugeService,
                                private val publisher: BehaviorProcessor<Event>) : Messenger {

	// Only events for this channel, with their payload unwrapped from the "data" field
	private val messengerEvents: Flowable<Event> by lazy {
		// Built once on first use, so every observe() call returns the same Flowable; because the
		// source is a BehaviorProcessor, a new subscriber first gets the latest event, if it
		// passes the filter.
		Flowable.fromPublisher(publisher)
				.filter { it.isSupportedEvent() && (it as DataEvent).data["channel"] == channel }
				.map(DataEventMapper)
	}

	private fun Event.isSupportedEvent() = this is DataEvent && (this is Event.MessageReceived || this is Event.Leave || this is Event.Join)

	override fun history() {
		centrifugeService.sendHistory(Command.History(ChannelParams(channel)))
	}

	override fun observe(): Flowable<Event> = messengerEvents

	override fun presence() {
		// Unlike history and publish, this command carries no channel name.
		centrifugeService.sendPresence(Command.Presence)
	}

	override fun publish(data: JSONObject) {
		centrifugeService.sendPublish(Command.Publish(PublishParams(channel, data)))
	}
}
