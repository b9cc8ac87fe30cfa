/*
 * Holds the current state so callers can read it, replace it, conditionally swap it, or collect
 * it.
 */
package com.vk.mvi

interface MviStates<State : MviState> {
    fun collect(onState: (State) -> Unit): Clearable

    fun getCurrentState(): State

    fun update(state: State)

    fun update(expect: State, newState: State): Boolean
}
