package com.selmetec.youla.channels.state

import selmetec.com.centrifuge.v1.data.Event
import com.selmetec.youla.domain.channels.ChannelKey
import com.selmetec.youla.domain.channels.state.ChannelState

class StateFactory(
    val ck: ChannelKey
) {

    fun create(
        previous: ChannelState? = null,
        e: Event? = null
    ): ChannelState {
        // Without a previous state every flag starts false, so create() with no arguments returns
        // this default unchanged.
        var target = previous ?: ChannelState(ck, false, false, false, false)

        // Events not listed here return the starting state unchanged.
        when(e){
            is Event.SocketOpened -> {
                target = target.copy(connected = true)
            }
            is Event.SocketClosed, is Event.SocketConnectionFailed -> {
                target = target.copy(
                    connected = false,
                    authorized = false
                )
            }
            is Event.Error -> {
                target = applyErrorState(e.method, target)
            }
            is Event.Connected -> {
                target = target.copy(connected = true, authorized = true)
            }
            is Event.Subscribed -> {
                target = target.copy(subscribed = true)
            }
            is Event.Unsubscribed -> {
                target = target.copy(subscribed = false)
            }
            is Event.Disconnected -> {
                // Unlike SocketClosed, this keeps connected true and clears only authorized.
                target = target.copy(connected = true, authorized = false)
            }
            else -> {
                //ignore unknown event
            }
        }
        return target
    }

    /**
     * Every error sets fatalError; only an error on the "connect" method also clears authorized.
     */
    private fun applyErrorState(
        method: String, sourceState: ChannelState
    ): ChannelState = when (method) {
        "connect" -> sourceState.copy(authorized = false, fatalError = true)
        else -> sourceState.copy(fatalError = true)
    }

}
