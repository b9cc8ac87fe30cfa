/*
 * Idle state: a swipe may leave it only into Dragging.
 */
package com.vk.core.ui.floating_view.swipes.machine

internal object Idle : State() {
    override val transitionStates: Set<State> get() = setOf(Dragging)
}
