/*
 * Sealed input type for channels, whose one subclass, CentrifugeEvent, wraps a Centrifuge Event.
 */
package com.selmetec.youla.domain.channels.input

import selmetec.com.centrifuge.v1.data.Event

const val INPUT_PUSH = -1001
const val INPUT_CENTRIFUGE_EVENT = -1002

sealed class ChanelInput{
    class CentrifugeEvent(val e: Event): ChanelInput()
}
