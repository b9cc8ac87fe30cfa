/*
 * Immutable snapshot of one channel's open, connected, messenger-ready and error flags, identified
 * by its ChannelKey.
 */
package com.selmetec.youla.channels.state

import com.selmetec.youla.domain.channels.ChannelKey

data class ChannelState(
        val id: ChannelKey,
        val isOpen: Boolean,
        val isConnected: Boolean,
        val isMessengerReady: Boolean,
        val isError: Boolean
)
