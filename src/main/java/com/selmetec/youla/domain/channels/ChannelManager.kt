package com.selmetec.youla.domain.channels

import com.selmetec.youla.domain.channels.input.ChanelInputProvider
import java.io.IOException

interface ChannelManager {
    fun registerInput(provider: ChanelInputProvider)

    fun unregisterInput(provider: ChanelInputProvider)

    operator fun get(key: ChannelKey): Channel

    fun getCommonChannel(): Channel


    /** Property form of getCommonChannel() for callers that read it as a property. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    val commonChannel: Channel @JvmName("commonChannelProperty") get() = getCommonChannel()
    /**
     * Declares IOException like Channel.close(), so callers must catch it.
     */
    @Throws(IOException::class)
    fun remove(key: ChannelKey): Boolean
}
