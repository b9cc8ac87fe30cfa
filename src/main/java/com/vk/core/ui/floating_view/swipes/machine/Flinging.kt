/*
 * Flinging state: its only allowed next state is Idle.
 */
package com.vk.core.ui.floating_view.swipes.machine

internal object Flinging : State() {
    override val transitionStates: Set<State> get() = setOf(Idle)
}
