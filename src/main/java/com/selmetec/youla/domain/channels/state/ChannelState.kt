/*
 * An immutable snapshot of one channel's flags, keyed by its ChannelKey; copy() yields updated
 * states.
 */
package com.selmetec.youla.domain.channels.state

import com.selmetec.youla.domain.channels.ChannelKey

data class ChannelState(
    val id : ChannelKey,
    val isOpen : Boolean,
    val isConnected: Boolean,
    val isMessengerReady: Boolean,
    val isError: Boolean
)
