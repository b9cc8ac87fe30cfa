/*
 * Dragging state: it may move to Resetting or Flinging, or stay Dragging.
 */
package com.vk.core.ui.floating_view.swipes.machine

internal object Dragging : State() {
    override val transitionStates: Set<State> get() = setOf(Resetting, Flinging, Dragging)
}
