/*
 * A stream of events: emit publishes one, and collect returns a Clearable for that subscription.
 */
package com.vk.mvi

interface MviEvents<Event : MviEvent> {
    fun collect(onEvent: (Event) -> Unit): Clearable

    fun emit(event: Event)
}
