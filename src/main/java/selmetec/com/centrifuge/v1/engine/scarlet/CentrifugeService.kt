package selmetec.com.centrifuge.v1.engine.scarlet

import selmetec.com.centrifuge.v1.data.Command

/**
 * Sends commands over the open socket. A command sent while no socket is open is dropped.
 */
internal interface CentrifugeService {

	fun sendConnect(command: Command.Connect)

	fun sendSubscribe(command: Command.Subscribe)

	fun sendUnsubscribe(command: Command.Unsubscribe)

	fun sendPublish(command: Command.Publish)

	fun sendHistory(command: Command.History)

	fun sendPresence(command: Command.Presence)
}
