/*
 * The public face of a store: it sends actions, reads currentState, subscribes to states and
 * events, and clears the store.
 */
package com.vk.mvi

interface MviStore<
        State : MviState,
        Action : MviAction,
        Event : MviEvent,
        > : Clearable {
    fun events(onEvent: (Event) -> Unit): Clearable

    @get:KittenMviAnyThread
    val currentState: State

    @KittenMviAnyThread
    fun send(action: Action)

    fun states(onState: (State) -> Unit): Clearable
}
