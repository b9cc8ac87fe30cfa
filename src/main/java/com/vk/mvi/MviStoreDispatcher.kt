/*
 * Supplies a store's event stream, its state holder and its background launching, and is released
 * through clear.
 */
package com.vk.mvi

interface MviStoreDispatcher : Clearable {
    fun <Event : MviEvent> events(): MviEvents<Event>

    fun launch(action: () -> Unit): Clearable

    fun <State : MviState> states(initial: State): MviStates<State>
}
