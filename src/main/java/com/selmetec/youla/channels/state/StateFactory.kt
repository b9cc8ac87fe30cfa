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
        // The flags in order: socket open (isOpen), authorized (isConnected), subscribed
        // (isMessengerReady), fatal error (isError). Without a previous state every flag starts
        // false, so create() with no arguments returns this default unchanged.
        var target = previous ?: ChannelState(ck, false, false, false, false)

        // Events not listed here return the starting state unchanged.
        when(e){
            is Event.SocketOpened -> {
                target = target.copy(isOpen = true)
            }
            is Event.SocketClosed, is Event.SocketConnectionFailed -> {
                target = target.copy(
                    isOpen = false,
                    isConnected = false
                )
            }
            is Event.Error -> {
                target = applyErrorState(e.method, target)
            }
            is Event.Connected -> {
                target = target.copy(isOpen = true, isConnected = true)
            }
            is Event.Subscribed -> {
                target = target.copy(isMessengerReady = true)
            }
            is Event.Unsubscribed -> {
                target = target.copy(isMessengerReady = false)
            }
            is Event.Disconnected -> {
                // Unlike SocketClosed, this keeps the socket open and clears only the authorization.
                target = target.copy(isOpen = true, isConnected = false)
            }
            else -> {
                //ignore unknown event
            }
        }
        return target
    }

    /**
     * Every error sets isError; only an error on the "connect" method also clears isConnected.
     */
    private fun applyErrorState(
        method: String, sourceState: ChannelState
    ): ChannelState = when (method) {
        "connect" -> sourceState.copy(isConnected = false, isError = true)
        else -> sourceState.copy(isError = true)
    }

}
