/*
 * Declares a channel that accepts attachable input providers, exposes one input stream, reports a
 * state snapshot and has an open/close lifecycle, plus a helper that narrows such a stream to
 * Centrifuge events.
 */
package com.selmetec.youla.domain.channels

import selmetec.com.centrifuge.v1.data.Event
import com.selmetec.youla.domain.channels.input.ChanelInput
import com.selmetec.youla.domain.channels.input.ChanelInputProvider
import com.selmetec.youla.domain.channels.state.ChannelState
import io.reactivex.Flowable
import java.io.IOException

interface Channel {

    fun addInputSource(provider: ChanelInputProvider)

    fun removeInputSource(provider: ChanelInputProvider)

    val channelEvents: Flowable<ChanelInput>

    fun state(): ChannelState

    fun open()

    @Throws(IOException::class)
    fun close()
}

/**
 * ofType drops every input that is not a CentrifugeEvent, and map then unwraps its Event.
 */
fun Flowable<ChanelInput>.asCentrifugeEvents(): Flowable<Event> {
    return this.ofType(ChanelInput.CentrifugeEvent::class.java)
        .map { return@map it.e }
}
