package com.selmetec.youla.domain.channels

import com.selmetec.youla.domain.channels.input.ChanelInputProvider
import java.io.IOException

interface ChannelManager {
    fun registerInput(provider: ChanelInputProvider)

    fun unregisterInput(provider: ChanelInputProvider)

    operator fun get(key: ChannelKey): Channel

    fun getCommonChannel(): Channel

    /**
     * Declares IOException like Channel.close(), so callers must catch it.
     */
    @Throws(IOException::class)
    fun remove(key: ChannelKey): Boolean
}
