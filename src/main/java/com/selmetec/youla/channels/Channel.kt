/*
 * Narrows a channel input stream to its Centrifuge events and unwraps each one's Event.
 */
package com.selmetec.youla.channels

import selmetec.com.centrifuge.v1.data.Event
import com.selmetec.youla.domain.channels.input.ChanelInput
import io.reactivex.Flowable

fun Flowable<ChanelInput>.asCentrifugeEvents(): Flowable<Event> = ofType(ChanelInput.CentrifugeEvent::class.java)
    .map { it.e }
