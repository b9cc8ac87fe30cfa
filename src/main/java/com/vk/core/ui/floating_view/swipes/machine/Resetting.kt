/*
 * Resetting state: its only allowed next state is Idle.
 */
package com.vk.core.ui.floating_view.swipes.machine

internal object Resetting : State() {
    override val transitionStates: Set<State> get() = setOf(Idle)
}
