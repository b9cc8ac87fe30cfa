/*
 * A client of one centrifuge server over an OkHttp web socket. Commands go through service to
 * send, which writes them as JSON on the current socket. Frames from the socket reach handleText
 * and handleReply, which turn each reply into an Event pushed into publisher. lock guards the
 * connection fields and the messengers. Each socket gets its own Listener, which ignores open and
 * failure callbacks of sockets that are no longer current. After a failure, scheduleReconnect runs
 * open again on a timer thread.
 */
package selmetec.com.centrifuge.v1

import selmetec.com.centrifuge.v1.contract.Messenger
import selmetec.com.centrifuge.v1.data.ChannelParams
import selmetec.com.centrifuge.v1.data.Command
import selmetec.com.centrifuge.v1.data.ConnectionConfig
import selmetec.com.centrifuge.v1.data.ConnectionParams
import selmetec.com.centrifuge.v1.data.Event
import selmetec.com.centrifuge.v1.data.SubscribeParams
import selmetec.com.centrifuge.v1.engine.scarlet.CentrifugeService
import selmetec.com.centrifuge.v1.engine.scarlet.ScarletMessenger
import selmetec.com.centrifuge.v1.util.log.DEBUG
import selmetec.com.centrifuge.v1.util.log.ERROR
import selmetec.com.centrifuge.v1.util.log.Logger
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONArray
import org.json.JSONObject

/**
 * A client of one centrifuge server over a web socket (protocol v1, JSON). connect opens the socket and
 * sends the connect command; subscribe and unsubscribe work once Connected has come. Every socket state,
 * reply and pushed message comes out of events(). After a socket failure the client opens the socket
 * again after the configured delay, until disconnect is called.
 */
class YCentrifuge internal constructor(
		private val config: ConnectionConfig,
		private val client: OkHttpClient,
		private val logger: Logger
) {

	/**
	 * A new subscriber to events first gets the last event emitted, such as the last Connected.
	 */
	private val publisher: BehaviorProcessor<Event> = BehaviorProcessor.create()
	private val events: Flowable<Event> = publisher.onBackpressureBuffer()
	/**
	 * Gives each command its own increasing uid as text, "1" for the first.
	 */
	private val uid = AtomicInteger()
	private val lock = Any()
	private val messengers = HashMap<String, Messenger>()
	/**
	 * One daemon thread, so pending reconnects run one at a time and do not keep the process
	 * alive.
	 */
	private val reconnectExecutor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { runnable ->
		Thread(runnable, "YCentrifuge-reconnect").apply { isDaemon = true }
	}

	/**
	 * The socket that callbacks are compared with, and that send uses. It is null before connect
	 * and after a failure or disconnect.
	 */
	private var socket: WebSocket? = null
	private var url: String? = null
	private var params: ConnectionParams? = null
	/**
	 * Stops open and scheduled reconnects once disconnect has been called.
	 */
	private var closedByUser = false

	/**
	 * Every command kind goes through the same send. ScarletMessenger gets this object for its
	 * channel commands.
	 */
	private val service = object : CentrifugeService {
		override fun sendConnect(command: Command.Connect) = send(command)
		override fun sendSubscribe(command: Command.Subscribe) = send(command)
		override fun sendUnsubscribe(command: Command.Unsubscribe) = send(command)
		override fun sendPublish(command: Command.Publish) = send(command)
		override fun sendHistory(command: Command.History) = send(command)
		override fun sendPresence(command: Command.Presence) = send(command)
	}

	fun events(): Flowable<Event> = events

	/**
	 * Calling connect again replaces the stored url and params, and open cancels the previous
	 * socket.
	 */
	fun connect(url: String, params: ConnectionParams) {
		synchronized(lock) {
			this.url = url
			this.params = params
			closedByUser = false
		}
		open()
	}

	/**
	 * Clearing socket before closing makes Listener treat this socket as stale, so a failure on it
	 * does not reconnect. onClosed has no such check and still emits SocketClosed.
	 */
	fun disconnect() {
		val current = synchronized(lock) {
			closedByUser = true
			socket.also { socket = null }
		}
		current?.close(NORMAL_CLOSURE, "client disconnect")
	}

	/**
	 * The command is sent only on a socket that exists now. Before a socket is open, or after a
	 * failure, it is logged and dropped, not queued.
	 */
	fun subscribe(params: SubscribeParams) {
		service.sendSubscribe(Command.Subscribe(params))
	}

	fun unsubscribe(channel: String) {
		service.sendUnsubscribe(Command.Unsubscribe(ChannelParams(channel)))
	}

	private fun open() {
		val target = synchronized(lock) {
			if (closedByUser) return
			url
		} ?: return
		val request = Request.Builder().url(target).build()
		// The new socket is stored under the same lock that isCurrent takes, so its onOpen sees it
		// as current even if it fires at once.
		val previous = synchronized(lock) { socket.also { socket = client.newWebSocket(request, Listener()) } }
		// Cancelling the old socket makes OkHttp report a failure for it. That failure is ignored
		// because the socket is no longer current, so no extra reconnect is scheduled.
		previous?.cancel()
	}

	private fun send(command: Command) {
		// Produces for example {"uid":"3","method":"subscribe","params":{...}}. params is left out
		// when the command has none.
		val message = JSONObject()
				.put("uid", uid.incrementAndGet().toString())
				.put("method", command.method)
		command.params()?.let { message.put("params", it) }
		val current = synchronized(lock) { socket }
		// OkHttp's send returns false once the socket is closing or its outgoing buffer is full.
		if (current == null || !current.send(message.toString())) {
			logger.log(level = ERROR, msg = "not sent: ${command.method}")
		}
	}

	private fun emit(event: Event) {
		// The processor needs its onNext calls made one at a time, and callbacks of different
		// sockets and threads may emit together.
		synchronized(publisher) {
			publisher.onNext(event)
		}
	}

	private fun handleText(text: String) {
		val trimmed = text.trim()
		if (trimmed.startsWith("[")) {
			// A JSON array frame is handled element by element, so "[{...},{...}]" gives two
			// replies in order.
			val replies = JSONArray(trimmed)
			for (i in 0 until replies.length()) {
				handleReply(replies.getJSONObject(i))
			}
		} else {
			// Several replies may come in one frame, one JSON object a line.
			trimmed.lineSequence()
					.filter { it.isNotBlank() }
					.forEach { handleReply(JSONObject(it)) }
		}
	}

	/**
	 * optString returns "" for a missing key. A reply without an error therefore counts as a
	 * success, and a missing body reads as empty, so a bare connect reply gives Connected("").
	 */
	private fun handleReply(reply: JSONObject) {
		val method = reply.optString("method")
		val error = reply.optString("error")
		if (error.isNotEmpty()) {
			emit(Event.Error(method, error))
			return
		}
		val body = reply.optJSONObject("body") ?: JSONObject()
		when (method) {
			"connect" -> emit(Event.Connected(body.optString("client")))
			"disconnect" -> emit(Event.Disconnected(body.optString("reason"), body.optBoolean("reconnect", true)))
			"subscribe" -> {
				val channel = body.optString("channel")
				// Only an explicit status false refuses the subscription.
				if (body.optBoolean("status", true)) {
					emit(Event.Subscribed(channel, messenger(channel)))
				} else {
					emit(Event.Error(method, "subscription refused: $channel"))
				}
			}
			"unsubscribe" -> emit(Event.Unsubscribed(body.optString("channel")))
			"message" -> emit(Event.MessageReceived(body))
			"join" -> emit(Event.Join(body))
			"leave" -> emit(Event.Leave(body))
			else -> emit(Event.Reply(method, body))
		}
	}

	/**
	 * Repeated subscribe replies for one channel share one Messenger. Entries stay after
	 * unsubscribe.
	 */
	private fun messenger(channel: String): Messenger = synchronized(lock) {
		messengers.getOrPut(channel) { ScarletMessenger(channel, service, publisher) }
	}

	private fun scheduleReconnect() {
		val delay = config.reconnectDelaySeconds
		// A delay of 0 or less turns reconnecting off.
		val reconnect = synchronized(lock) { !closedByUser && delay > 0 }
		if (reconnect) {
			// open checks closedByUser again when it runs, so a disconnect during the delay stops
			// the reconnect.
			reconnectExecutor.schedule({ open() }, delay, TimeUnit.SECONDS)
		}
	}

	private inner class Listener : WebSocketListener() {

		private fun isCurrent(webSocket: WebSocket) = synchronized(lock) { socket === webSocket }

		override fun onOpen(webSocket: WebSocket, response: Response) {
			if (!isCurrent(webSocket)) return
			logger.log(level = DEBUG, msg = "socket opened")
			emit(Event.SocketOpened)
			// The connect command goes out only once the socket is open, using the params stored
			// by the latest connect.
			synchronized(lock) { params }?.let { service.sendConnect(Command.Connect(it)) }
		}

		override fun onMessage(webSocket: WebSocket, text: String) {
			// Exceptions are caught so a bad frame is only logged. Replies earlier in the same
			// frame have already been emitted.
			try {
				handleText(text)
			} catch (e: Exception) {
				logger.log(level = ERROR, msg = "unreadable reply", throwable = e)
			}
		}

		override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
			// Answers the server's close with the same code, which completes the closing
			// handshake.
			webSocket.close(code, reason)
		}

		override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
			logger.log(level = DEBUG, msg = "socket closed: $code $reason")
			emit(Event.SocketClosed(code, reason))
		}

		override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
			if (!isCurrent(webSocket)) return
			logger.log(level = ERROR, msg = "socket failed", throwable = t)
			// With socket cleared, commands fail fast and are logged until the reconnect opens a
			// new socket.
			synchronized(lock) { socket = null }
			emit(Event.SocketConnectionFailed(t))
			scheduleReconnect()
		}
	}

	private companion object {
		/**
		 * The WebSocket close code for a normal closure.
		 */
		const val NORMAL_CLOSURE = 1000
	}
}
